package unnamed;

import java.util.List;

/** Stand-in for the chart library's tick formatter: the labels of the tick values. */
public interface TickLabelFormatter<T> {
  List<String> formatAll(List<T> values);
}
