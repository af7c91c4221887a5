/*
 * Names the settings screen for navigation: its key, its layout, that it opens the drawer, and the
 * component factory that builds it, for one user and one developer account id.
 */
package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.settingsscreen.SettingsScreenComponent;

import java.util.Objects;

/**
 * Opens the notification settings of one developer account, as one user has them.
 */
public final class SettingsScreenArgs extends NavigationTarget {
  /** The signed-in user. */
  public final GaiaUser presenterModule;
  /** The developer account's id. */
  public final Long resourcesModule;

  public SettingsScreenArgs(GaiaUser user, long developerId) {
    super(user, developerId);
    this.presenterModule = user;
    // The long id is boxed into a Long here.
    this.resourcesModule = developerId;
  }

  @Override
  public String getKey() {
    return "Settings";
  }

  @Override
  public boolean opensDrawer() {
    return true;
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new SettingsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.settings_screen;
  }

  /**
   * Uses the user and developerId fields of the superclass, as hashCode does, so two args for the
   * same user and account count as the same screen.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof SettingsScreenArgs
        && user.equals(((SettingsScreenArgs) other).user)
        && developerId == ((SettingsScreenArgs) other).developerId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, developerId);
  }
}
