package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's labelled data: named values, e.g. the slices of a donut. */
public final class ChartData {
  public final String name;
  public final List<String> labels;
  public final List<Double> values = new ArrayList<>();

  private ChartData(String name, List<String> labels, List<? extends Number> values) {
    this.name = name;
    this.labels = labels;
    for (Number value : values) {
      this.values.add(value.doubleValue());
    }
  }

  public static ChartData create(String name, List<String> labels, List<? extends Number> values) {
    return new ChartData(name, labels, values);
  }
}
