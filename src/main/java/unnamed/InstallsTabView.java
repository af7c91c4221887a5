package unnamed;

import java.util.Map;

/** A tab of the installs screen, as its presenter sees it. */
public interface InstallsTabView {
  void hideInfo();

  /** Shows a count: of the day when period is null, else of the period. */
  void setInstallsInfo(long count, CivilDate date, PeriodData period);

  void setListPadding();

  void setCardVisible(boolean visible);

  TimePeriod getSelectedTimePeriod();

  RevenueItem getSelectedItem();

  PeriodData getSelectedPeriod();

  /** The rows with their keys as the user reads them. */
  Map<String, String> buildParams(Map<String, String> rows);

  int getTabType();

  void setProgressVisible(boolean visible);

  void setAccessibilityImportant();

  /** Shows the uninstalls per install: of the day when date is present, else of the period. */
  void setRatio(Result<Double> ratio, Result<CivilDate> date);

  void setContainerVisible(boolean visible);

  /** The dimension the list splits the figures by. */
  ChartDimension getTabItemType();

  boolean isVisible();
}
