package unnamed;

/** The crashes card's line chart, as its presenter sees it. */
public interface CrashesChart {
  void setCrashesData(SeriesData data);

  String getCrashesLegendLabel();

  void redraw();
}
