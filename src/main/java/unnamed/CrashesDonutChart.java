package unnamed;

/** The crash details donut chart, as its presenter sees it. */
public interface CrashesDonutChart {
  String getDonutTitle();

  void setDonutData(SeriesData data);

  void setTotalCount(long totalCount);
}
