/*
 * Carries the app and experiment id that navigation needs to open the experiment screen, and names
 * its key, the component factory that builds it and the layout it inflates.
 */
package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.listingexperimentsscreen.ListingExperimentsScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/** Opens one store listing experiment of an app: its summary, chart and variants. */
public final class ListingExperimentsScreenArgs extends ScreenComponentArgs {
  public final AppRequest app;
  public final String experimentId;

  public ListingExperimentsScreenArgs(AppRequest app, String experimentId) {
    this.app = app;
    this.experimentId = experimentId;
  }

  @Override
  public String getKey() {
    // Every instance returns the same key, whatever app or experiment it carries.
    return "ListingExperiment";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new ListingExperimentsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.listing_experiments_tab;
  }
}
