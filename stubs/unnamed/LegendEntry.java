package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's legend entry: label, value, share of the total, colour. */
public final class LegendEntry<T, D> {
  public final String label;
  public final Double value;
  public final String percentage;
  public final int color;

  public LegendEntry(String label, Double value, String percentage, int color) {
    this.label = label;
    this.value = value;
    this.percentage = percentage;
    this.color = color;
  }

  /** Entries for parallel lists, the percentages taken of the values' sum. */
  static <T, D> List<LegendEntry<T, D>> of(List<String> labels, List<Double> values,
      List<Integer> colors) {
    double total = 0;
    for (double value : values) {
      total += value;
    }
    NumberFormat percent = NumberFormat.getPercentInstance();
    List<LegendEntry<T, D>> entries = new ArrayList<>();
    for (int i = 0; i < values.size(); i++) {
      entries.add(new LegendEntry<T, D>(labels.get(i), values.get(i),
          percent.format(total == 0 ? 0 : values.get(i) / total), colors.get(i)));
    }
    return entries;
  }
}
