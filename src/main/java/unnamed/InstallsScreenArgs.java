package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/**
 * Opens the installs screen of one app: its installs and uninstalls tabs.
 */
public final class InstallsScreenArgs extends ScreenComponentArgs {
  /** The app whose statistics the tabs load. */
  public final AppRequest presenter;
  /** The app's title for the toolbar. */
  public final AppDetails resources;
  /** The tab shown first: 0 installs, 1 uninstalls. */
  public final Integer config;
  /** How many days before today the periods end; 0 ends them today. */
  public final Integer data;

  public InstallsScreenArgs(AppRequest app, AppDetails details, int firstTab) {
    this.presenter = app;
    this.resources = details;
    this.config = firstTab;
    this.data = 0;
  }

  public InstallsScreenArgs(AppRequest app, AppDetails details) {
    this(app, details, 0);
  }

  @Override
  public String getKey() {
    return "Installs";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new InstallsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.installs_screen;
  }
}
