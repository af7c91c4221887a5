package unnamed;

/** Stand-in for the chart library's numeric range: the values an axis shows. */
public final class NumericExtent {
  public final double min;
  public final double max;

  private NumericExtent(double min, double max) {
    this.min = min;
    this.max = max;
  }

  public static NumericExtent of(Double min, Double max) {
    return new NumericExtent(min, max);
  }
}
