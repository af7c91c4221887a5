// Stands in for Kotlin's collection helpers as a library inlined them (a bundled copy); Kotlin's
// stdlib does the work.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Preconditions2 {
  private Preconditions2() {}

  /** The size of a collection, or 10 for another iterable. */
  public static int collectionSizeOrDefault(Iterable<?> items) {
    return items instanceof Collection ? ((Collection<?>) items).size() : 10;
  }

  public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
    return CollectionsKt.sortedWith(items, comparator);
  }

  public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) {
    return CollectionsKt.sorted(items);
  }

  public static <T> List<T> toList(T[] items) {
    return ArraysKt.toList(items);
  }

  public static <T> Set<T> toSet(Iterable<? extends T> items) {
    return CollectionsKt.toSet(items);
  }
}
