/*
 * Declares what the presenter calls on the experiment screen: binding the experiment, its chart
 * and its variants' results, hiding or showing the content while loading, and enabling or
 * disabling the action.
 */
package unnamed;

import java.util.List;

/** The listing experiment screen, as its presenter sees it. */
public interface ListingExperimentsView {
  void bindExperiment(StoreListingExperiment experiment, boolean showAction);

  void setChartData(ChartDataSource chartData);

  void bindResults(ExperimentResultsAdapterFactory adapterFactory, List<ExperimentResult> results,
      String experimentName, StoreListingExperiment.StoreListingMetric metric, boolean showActions);

  void setContentShown(boolean shown);

  void setActionEnabled(boolean enabled);

  void maybeLoadChart(ReviewFilter reviewFilter);
}
