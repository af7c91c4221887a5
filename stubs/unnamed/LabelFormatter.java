package unnamed;

import java.util.List;

/** Stand-in for the chart library's label formatter: the text describing some entries. */
public interface LabelFormatter<T, D> {
  String format(List<SeriesEntry<T, D>> entries);
}
