package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's labelled data: named values, e.g. the slices of a donut. */
public final class ChartData {
  public final List<String> labels;
  public final List<Double> values = new ArrayList<>();

  private ChartData(List<String> labels, List<? extends Number> values) {
    this.labels = labels;
    for (Number value : values) {
      this.values.add(value.doubleValue());
    }
  }

  /** The data's name is shown nowhere, so it is not kept. */
  public static ChartData create(String name, List<String> labels, List<? extends Number> values) {
    return new ChartData(labels, values);
  }
}
