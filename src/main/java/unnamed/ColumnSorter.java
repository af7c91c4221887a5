/*
 * Sorts a copy of the rows by value, largest first, into a LinkedHashMap that keeps that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Orders the rows of a statistics list: the largest figure first. */
public final class ColumnSorter {
  public Map<String, Long> sort(Map<String, Long> rows) {
    List<Map.Entry<String, Long>> entries = new ArrayList<>(rows.entrySet());
    // Ties keep the input order, as List.sort is stable: {a=3, b=5, c=3} gives b, a, c.
    entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
    Map<String, Long> sorted = new LinkedHashMap<>();
    for (Map.Entry<String, Long> entry : entries) {
      sorted.put(entry.getKey(), entry.getValue());
    }
    return sorted;
  }
}
