package unnamed;

/**
 * Stand-in for the chart library's series entry: a series with one of its data (null for the
 * series as a whole) and that datum's domain value.
 */
public final class SeriesEntry<T, D> {
  public final ChartSeries<T, D> series;
  public final T datum;
  public final D domain;

  public SeriesEntry(ChartSeries<T, D> series, T datum, D domain) {
    this.series = series;
    this.datum = datum;
    this.domain = domain;
  }
}
