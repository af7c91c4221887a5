/*
 * Labels each value with exactly the given fraction digits, default locale.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's fixed-precision formatter: a set count of decimals. */
public final class FixedTickFormatter implements TickLabelFormatter<Double> {
  private final int digits;

  public FixedTickFormatter(int digits) {
    this.digits = digits;
  }

  @Override
  public List<String> formatAll(List<Double> values) {
    NumberFormat format = NumberFormat.getInstance();
    format.setMinimumFractionDigits(digits);
    format.setMaximumFractionDigits(digits);
    List<String> labels = new ArrayList<>();
    for (Double value : values) {
      labels.add(format.format(value));
    }
    return labels;
  }
}
