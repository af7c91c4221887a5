package unnamed;

/** One settings card: its own title (0 when its type sets one) and its presenter. */
public final class SettingsCardData {
  public final int title;
  public final SettingsCardPresenter presenter;

  public SettingsCardData(int title, SettingsCardPresenter presenter) {
    this.title = title;
    this.presenter = presenter;
  }
}
