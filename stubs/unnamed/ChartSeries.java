package unnamed;

/** Stand-in for the chart library's drawn series: the data and the colour it is drawn in. */
public final class ChartSeries<T, D> {
  private final SeriesData data;
  public final int color;

  public ChartSeries(SeriesData data, int color) {
    this.data = data;
    this.color = color;
  }

  public SeriesData getData() {
    return data;
  }
}
