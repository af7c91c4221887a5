package unnamed;

import android.content.res.Resources;

import com.google.android.apps.playconsole.R;

/** The icon, colour and texts of a listing experiment's screen: those of its card's row. */
public final class ExperimentUtils {
  private ExperimentUtils() {
  }

  public static int getStatusIcon(StoreListingExperiment.Status status, StoreListingExperiment.Outcome outcome) {
    return ExperimentLabels.getStatusIcon(rowStatus(status), outcome == StoreListingExperiment.Outcome.BETTER_TREATMENT);
  }

  public static int getStatusColor(StoreListingExperiment.Status status) {
    return ExperimentLabels.getStatusColor(rowStatus(status));
  }

  /** The text of the status and outcome among the four given: in progress, better, not better, stopped. */
  public static int getStatusString(StoreListingExperiment.Status status, StoreListingExperiment.Outcome outcome,
      int inProgress, int better, int notBetter, int stopped) {
    return ExperimentLabels.selectStatusText(rowStatus(status),
        outcome == StoreListingExperiment.Outcome.BETTER_TREATMENT, inProgress, better, notBetter, stopped);
  }

  /** What the experiment measures, in words. */
  public static String getMetricSummary(StoreListingExperiment experiment, Resources resources) {
    return resources.getStringArray(R.array.store_listing_metrics)[experiment.getMetric().ordinal()];
  }

  static ListingExperiment.Status rowStatus(StoreListingExperiment.Status status) {
    return ListingExperiment.Status.values()[status.ordinal()];
  }
}
