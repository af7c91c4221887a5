package unnamed;

import java.util.Map;

/** The count tab of the ratings screen, as its presenter sees it. */
public interface RatingsCountTabView {
  void applyListPadding();

  void setChartVisible(boolean show);

  void setRatingCount(long ratingCount);

  void setLoading(boolean isLoading);

  void showEmptyState();

  void showContentState();

  TimePeriod getSelectedPeriod();

  PeriodData getSelectedSegment();

  boolean isSwitchChecked();

  /** The rows with their keys as the user reads them. */
  Map<String, String> applyFilters(Map<String, String> rows);

  boolean isVisibleToUser();

  void showRatingCount(Result<Double> ratingCount);

  int getSelectedFilterIndex();

  RevenueItem getSelectedRatingItem();
}
