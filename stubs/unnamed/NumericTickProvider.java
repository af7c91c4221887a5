package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's numeric tick provider: round-numbered ticks covering a range,
 * about the desired count of them, whole numbers only when integerTicks is set.
 */
public class NumericTickProvider {
  public boolean integerTicks;
  private int desiredTickCount = 5;

  public void setDesiredTickCount(Integer count) {
    desiredTickCount = count;
  }

  /** The ticks covering tickRange, its first two elements being the smallest and largest value. */
  public List<Tick> computeTicks(List<Double> tickRange, TickScale scale, int dimension,
      ChartContext context, TickLabelFormatter<Double> formatter, TickLabelMeasurer measurer,
      TickDrawer drawer, boolean vertical) {
    double min = tickRange.get(0);
    double max = Math.max(tickRange.get(1), min + (integerTicks ? 1 : 1e-9));
    double raw = (max - min) / Math.max(1, desiredTickCount - 1);
    double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double fraction = raw / magnitude;
    double step = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * magnitude;
    if (integerTicks) {
      step = Math.max(1, Math.ceil(step));
    }
    List<Double> values = new ArrayList<>();
    long first = (long) Math.floor(min / step);
    long last = (long) Math.ceil(max / step - 1e-9);
    for (long i = first; i <= last; i++) {
      values.add(i * step);
    }
    List<String> labels = formatter.formatAll(values);
    List<Tick> ticks = new ArrayList<>();
    for (int i = 0; i < values.size(); i++) {
      ticks.add(new Tick(values.get(i), labels.get(i)));
    }
    return ticks;
  }
}
