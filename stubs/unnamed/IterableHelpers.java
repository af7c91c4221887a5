package unnamed;

import java.util.ArrayList;

/** Stands in for Guava's Iterables (a bundled copy). */
public final class IterableHelpers {
  private IterableHelpers() {}

  /** The items of the first, then those of the second. */
  public static <T> Iterable<T> concat(Iterable<? extends T> first, Iterable<? extends T> second) {
    ArrayList<T> all = new ArrayList<>();
    for (T item : first) {
      all.add(item);
    }
    for (T item : second) {
      all.add(item);
    }
    return all;
  }
}
