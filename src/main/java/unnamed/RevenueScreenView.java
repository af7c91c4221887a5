package unnamed;

import java.util.Map;

/** The revenue screen, as its presenter sees it. */
public interface RevenueScreenView {
  void addListHeaderSpacing();

  void setChartCardVisible(boolean show);

  void setLoading(boolean show);

  TimePeriod getSelectedTimePeriod();

  RevenueItem getSelectedItem();

  boolean isScreenShown();

  PeriodData getSelectedPeriodData();

  void setAppDetails(AppDetails details);

  /** Shows an amount in the currency with the given code. */
  void showTotalRevenue(double amount, String currencyCode);

  void hideTotalRevenue();

  /** Shows the change from the period before, as a fraction; hidden when absent. */
  void showPercentageChange(Result<Double> change);

  /** The rows with their keys as the user reads them. */
  Map<String, String> localizeKeys(Map<String, String> amounts);
}
