package unnamed;

/** Makes the point a touch picked on a line chart its selection. */
public final class DataPointSelectionHandler implements BaseLineChartView.SelectionListener {
  private final BaseLineChartView chart;

  public DataPointSelectionHandler(BaseLineChartView chart) {
    this.chart = chart;
  }

  @Override
  public void onPointSelected(SeriesEntry<DataPoint, Long> entry) {
    chart.setSelection(Result.of(entry));
  }
}
