package unnamed;

/** Stand-in for the chart library's linear scale: maps axis values onto pixels. */
public final class TickScale {
  public double min;
  public double max = 1;
  public float start;
  public float end = 1;

  public void set(double min, double max, float start, float end) {
    this.min = min;
    this.max = max > min ? max : min + 1;
    this.start = start;
    this.end = end;
  }

  /** The pixel of the value. */
  public float apply(double value) {
    return (float) (start + (value - min) / (max - min) * (end - start));
  }
}
