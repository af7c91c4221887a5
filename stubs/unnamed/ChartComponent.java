package unnamed;

/** Stand-in for the chart library's chart component, such as a legend. */
public interface ChartComponent<T, D> {
  void attachToChart(BaseChart<T, D> chart);

  void detachFromChart(BaseChart<T, D> chart);
}
