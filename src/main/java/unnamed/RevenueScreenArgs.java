package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenComponent;

/**
 * Opens the revenue screen of one app.
 */
public final class RevenueScreenArgs extends ScreenComponentArgs {
  /** The app whose revenue the screen loads. */
  public final AppRequest presenterModule;
  /** The app's title for the toolbar. */
  public final AppDetails resourcesModule;
  /** How many days before today the periods end; 0 ends them today. */
  public final Integer configModule;

  public RevenueScreenArgs(AppRequest app, AppDetails details) {
    this.presenterModule = app;
    this.resourcesModule = details;
    this.configModule = 0;
  }

  @Override
  public String getKey() {
    return "Revenue";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new RevenueScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.revenue_screen;
  }
}
