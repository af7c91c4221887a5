package unnamed;

/** The revenue card's line chart, as its presenter sees it. */
public interface RevenueChart {
  void setRevenueData(SeriesData data);

  String getRevenueLegendLabel();

  void redraw();
}
