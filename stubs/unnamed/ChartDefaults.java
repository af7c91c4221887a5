package unnamed;

import android.graphics.Color;

/** Stand-in for the chart library's default look, applied to a component factory. */
public final class ChartDefaults {
  private ChartDefaults() {}

  public static void apply(ChartComponentFactory factory) {
    factory.labelColor = Color.GRAY;
    factory.labelSizeDips = 12;
  }
}
