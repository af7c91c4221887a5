package unnamed;

import java.util.List;

/** Stand-in for the chart library's label measurer: tells whether tick labels overlap. */
public final class TickLabelMeasurer {
  /** The outcome of a measurement. */
  public static final class Measurement {
    public final boolean overlaps;

    Measurement(boolean overlaps) {
      this.overlaps = overlaps;
    }
  }

  /**
   * Lays the labels side by side (or stacked, when vertical) and reports whether they need more
   * than the given pixels.
   */
  public Measurement measure(List<?> values, List<String> labels, int dimension, TickDrawer drawer,
      boolean vertical) {
    float gap = drawer.paint.getTextSize() / 2;
    float total = 0;
    for (String label : labels) {
      total += (vertical ? drawer.paint.getTextSize() : drawer.paint.measureText(label)) + gap;
    }
    return new Measurement(total - gap > dimension);
  }
}
