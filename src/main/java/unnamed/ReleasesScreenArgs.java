package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.releasesscreen.ReleasesScreenComponent;

/**
 * Opens the releases of one app: a tab for each track, with its releases as cards.
 */
public final class ReleasesScreenArgs extends ScreenComponentArgs {
  /** The user, developer account and app whose releases the tabs list. */
  public final AppRequest presenterArg;
  /** The app's title for the toolbar. */
  public final AppDetails resourcesArgs;
  /** The screen takes no configuration. */
  public final Object configArgs = null;
  /** The screen takes no data: its tabs read the app's releases through the provider. */
  public final Object dataArg = null;

  public ReleasesScreenArgs(AppRequest app, AppDetails details) {
    this.presenterArg = app;
    this.resourcesArgs = details;
  }

  @Override
  public String getKey() {
    return "Releases";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new ReleasesScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.releases_screen;
  }
}
