package unnamed;

/** Stands in for the account switcher library's listeners (a bundled copy). */
public final class DrawerCallbacks {
  private DrawerCallbacks() {}

  /** Hears the account list's add-account and manage-accounts rows. */
  public interface AccountActions {
    void onAddAccountClicked();

    void onSyncSettingsClicked();
  }

  /** Hears the account the user picks in the switcher. */
  public interface OwnerListener {
    void selectOwner(Owner owner);
  }
}
