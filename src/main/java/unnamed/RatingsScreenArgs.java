package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.ratingsscreen.RatingsScreenComponent;

/**
 * Opens the ratings screen of one app: its average and count tabs.
 */
public final class RatingsScreenArgs extends ScreenComponentArgs {
  /** The app whose ratings the tabs load. */
  public final AppRequest presenterArg;
  /** The app's title for the toolbar. */
  public final AppDetails resourcesArgs;
  /** The average tab's display mode: 2 lists the figures by app version only. */
  public final Integer configArgs;

  public RatingsScreenArgs(AppRequest app, AppDetails details, int displayMode) {
    this.presenterArg = app;
    this.resourcesArgs = details;
    this.configArgs = displayMode;
  }

  public RatingsScreenArgs(AppRequest app, AppDetails details) {
    this(app, details, 0);
  }

  @Override
  public String getKey() {
    return "Ratings";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new RatingsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.ratings_screen;
  }
}
