package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/**
 * Opens the details of one crash cluster of an app, from a row of the crashes screen.
 */
public final class CrashDetailsArgs extends ScreenComponentArgs {
  /** The app the cluster belongs to. */
  public final AppRequest presenterArg;
  /** The app's developer account. */
  public final Long developerId;
  /** The app's package name for the toolbar. */
  public final AppDetails configArg;
  /** The cluster as the crashes screen listed it. */
  public final CrashDetails dataArg;

  public CrashDetailsArgs(AppRequest app, AppDetails details, CrashDetails crash) {
    this.presenterArg = app;
    this.developerId = app.accountId;
    this.configArg = details;
    this.dataArg = crash;
  }

  @Override
  public String getKey() {
    return "CrashDetails";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new CrashDetailsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.crash_details_screen;
  }
}
