package unnamed;

import java.util.List;

/** The ratings count bar chart, one bar per star rating, as its presenter sees it. */
public interface RatingsCountChart {
  void setRatingsData(List<SeriesData> data);

  void setPlaceholderMode(boolean show);
}
