package unnamed;

import java.util.List;

/** Stand-in for the chart library's chart listener. */
public interface ChartListener<T, D> {
  /** Called when the chart takes new series. */
  default void onDataDrawn(BaseChart<T, D> chart, List<ChartSeries<T, D>> series) {}

  /** Called when a datum of the chart is selected. */
  default void onSelection(BaseChart<T, D> chart, SeriesEntry<T, D> entry) {}
}
