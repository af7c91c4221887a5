/*
 * Routes one button click to one of two presenters, chosen by the constructor used. The crash
 * details constructor leaves the experiment fields null, and the listing experiment constructor
 * leaves the crash view null. onClick tests only the crash view, so that view is the switch
 * between the two cases.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;
import com.google.android.apps.playconsole.listingexperimentsscreen.ListingExperimentsTabAndroidView;

/**
 * A screen's action button: on crash details, opens the cluster's stack traces; on a listing
 * experiment, applies the variant that did better or keeps the current listing.
 */
public final class ActionClickListener implements View.OnClickListener {
  private final CrashDetailsScreenAndroidView view;
  private final ListingExperimentsTabAndroidView experimentView;
  private final StoreListingExperiment experiment;
  private final String variantName;

  /**
   * Used for the crash details screen; the experiment fields stay null.
   */
  public ActionClickListener(CrashDetailsScreenAndroidView view) {
    this(view, null, null, null);
  }

  /**
   * The experiment and variant name are held and passed unchanged to the presenter on each click.
   */
  public ActionClickListener(ListingExperimentsTabAndroidView view, StoreListingExperiment experiment,
      String variantName) {
    this(null, view, experiment, variantName);
  }

  private ActionClickListener(CrashDetailsScreenAndroidView view, ListingExperimentsTabAndroidView experimentView,
      StoreListingExperiment experiment, String variantName) {
    this.view = view;
    this.experimentView = experimentView;
    this.experiment = experiment;
    this.variantName = variantName;
  }

  @Override
  public void onClick(View button) {
    // A null crash view means the listing experiment constructor was used, so experimentView is
    // set here.
    if (view != null) {
      view.presenter.onAction();
    } else {
      experimentView.presenter.onExperimentAction(experiment, variantName);
    }
  }
}
