package unnamed;

import android.graphics.RectF;

/** Stand-in for the chart library's bar: one series' total in its band, and where it is drawn. */
public final class BarDatum {
  public final ChartSeries<BarDatum, String> series;
  public final String label;
  public final double value;
  public final RectF rect;

  public BarDatum(ChartSeries<BarDatum, String> series, String label, double value, RectF rect) {
    this.series = series;
    this.label = label;
    this.value = value;
    this.rect = rect;
  }
}
