package unnamed;

import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.List;

/** Stand-in for the chart library's legend listener: renders the legend when the chart draws. */
public final class LegendChangeListener<T, D> implements ChartListener<T, D> {
  private final ImprovedLegend<T, D> legend;

  public LegendChangeListener(ImprovedLegend<T, D> legend) {
    this.legend = legend;
  }

  @Override
  public void onDataDrawn(BaseChart<T, D> chart, List<ChartSeries<T, D>> series) {
    legend.legendRenderer.render(legend, chart.legendEntries());
  }
}
