package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's number formatter: grouped numbers, or with compact set
 * thousands and millions as K and M.
 */
public final class DefaultTickFormatter<T extends Number> implements TickLabelFormatter<T> {
  private final boolean compact;

  public DefaultTickFormatter(boolean compact) {
    this.compact = compact;
  }

  @Override
  public List<String> formatAll(List<T> values) {
    NumberFormat format = NumberFormat.getInstance();
    format.setMaximumFractionDigits(2);
    List<String> labels = new ArrayList<>();
    for (T value : values) {
      double v = value.doubleValue();
      double abs = Math.abs(v);
      labels.add(!compact || abs < 1000 ? format.format(v)
          : abs < 1e6 ? format.format(v / 1e3) + "K" : format.format(v / 1e6) + "M");
    }
    return labels;
  }
}
