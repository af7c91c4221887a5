package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the chart library's series colours: each new series name gets the next colour. */
public final class SeriesColors {
  private final int[] colors;
  private final Map<String, Integer> assigned = new HashMap<>();

  SeriesColors(int[] colors) {
    this.colors = colors;
  }

  public int colorFor(String name) {
    Integer color = assigned.get(name);
    if (color == null) {
      color = colors[assigned.size() % colors.length];
      assigned.put(name, color);
    }
    return color;
  }
}
