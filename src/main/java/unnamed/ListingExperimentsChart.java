package unnamed;

import java.util.List;

/** The listing experiments chart, one line per experiment variant, as its presenter sees it. */
public interface ListingExperimentsChart {
  void setExperimentData(List<SeriesData> data, RevenueItem granularity);

  void applyDefaultTickCount();

  String getExperimentsTitle();

  void redraw();
}
