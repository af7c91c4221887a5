package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the chart library's time formatter. The values are epoch milliseconds; mode 1
 * (the daily domain mode) labels them with dates, mode 0 (hourly) with times of day.
 */
public final class DateTickFormatter implements TickLabelFormatter<Double> {
  public int mode;

  public DateTickFormatter(int mode) {
    this.mode = mode;
  }

  @Override
  public List<String> formatAll(List<Double> values) {
    SimpleDateFormat format = new SimpleDateFormat(mode == 0 ? "HH:mm" : "MMM d", Locale.getDefault());
    List<String> labels = new ArrayList<>();
    for (Double value : values) {
      labels.add(format.format(new Date(value.longValue())));
    }
    return labels;
  }
}
