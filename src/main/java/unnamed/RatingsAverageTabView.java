package unnamed;

import java.util.Map;

/** The average tab of the ratings screen, as its presenter sees it. */
public interface RatingsAverageTabView {
  void applyListPadding();

  void setChartVisible(boolean show);

  void setAverageRating(double ratingAverage);

  void setLoading(boolean isLoading);

  void showEmptyState();

  void showContentState();

  TimePeriod getSelectedPeriod();

  boolean isVersionMode();

  RevenueItem getSelectedRatingItem();

  boolean isVisibleToUser();

  void showRatingCount(Result<Double> ratingCount);

  PeriodData getSelectedSegment();

  /** The rows with their keys as the user reads them. */
  Map<String, String> applyFilters(Map<String, String> rows);

  ChartDimension getSelectedFilter();

  FrozenList<ChartDimension> getFilterOptions();
}
