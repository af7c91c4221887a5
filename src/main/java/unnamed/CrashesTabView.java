package unnamed;

/** A tab of the crashes screen as its presenter sees it. */
public interface CrashesTabView {
  void clearListImages();

  void setCount(long count);

  PeriodData getSelectedTimePeriod();

  int getMode();

  boolean isLatestVersionsOnly();

  void setLoading(boolean loading);

  void setHeader(CivilDate latestDate);

  void setWarningVisible(boolean visible);

  void showList();

  void showEmpty();

  RevenueItem getSelectedVersion();
}
