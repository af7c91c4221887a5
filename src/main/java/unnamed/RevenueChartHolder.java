package unnamed;

/** Hands the revenue card's chart to the presenter that fills it. */
public final class RevenueChartHolder {
  public RevenueChart chart;
}
