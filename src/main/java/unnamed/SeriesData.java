package unnamed;

import java.util.List;

/**
 * One named series of data points as the charts draw it: x is a point's time in epoch
 * milliseconds, y its value. The chart views set its colour.
 */
public final class SeriesData {
  public final String name;
  public final DataPoint[] values;
  /** Names of the points, e.g. the slices of a donut; null names them by position. */
  public List<String> labels;
  private int color;

  public SeriesData(String name, DataPoint[] values) {
    this.name = name;
    this.values = values;
  }

  public void setColor(int color) {
    this.color = color;
  }

  /** The colour set, or 0 for the chart's own. */
  public int getColor() {
    return color;
  }

  public int size() {
    return values.length;
  }

  public double x(int i) {
    return values[i].timestampMillis;
  }

  public double y(int i) {
    return values[i].getValue();
  }

  public String label(int i) {
    return labels != null && i < labels.size() ? labels.get(i) : String.valueOf(i + 1);
  }

  /** The sum of the values. */
  public double total() {
    double total = 0;
    for (DataPoint point : values) {
      total += point.getValue();
    }
    return total;
  }
}
