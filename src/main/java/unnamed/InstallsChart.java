package unnamed;

/** The installs card's line chart, as its presenter sees it. */
public interface InstallsChart {
  void setInstallsData(SeriesData data);

  String getInstallsSeriesLabel(int seriesIndex);

  void redraw();
}
