package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/**
 * Opens the crashes screen of one app: its crash clusters, with their count and chart.
 */
public final class CrashesScreenArgs extends ScreenComponentArgs {
  /** The app whose crash clusters the tab loads. */
  public final AppRequest presenterArg;
  /** The app's developer account. */
  public final Long developerId;
  /** The app's title for the toolbar and its package name. */
  public final AppDetails configArg;

  public CrashesScreenArgs(AppRequest app, AppDetails details) {
    this.presenterArg = app;
    this.developerId = app.accountId;
    this.configArg = details;
  }

  @Override
  public String getKey() {
    return "Crashes";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new CrashesScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.crashes_screen;
  }
}
