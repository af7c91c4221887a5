// Stands in for Guava's Maps helpers (a bundled copy).
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CollectionUtils {
  private CollectionUtils() {}

  /** The map of each item under the key the function gives it; a repeated key is an error. */
  public static <K, V> FrozenMap<K, V> collect(
      Iterator<V> items, Function<? super V, K> keyFunction, FrozenMap.Builder<K, V> builder) {
    while (items.hasNext()) {
      V item = items.next();
      builder.put(keyFunction.apply(item), item);
    }
    return builder.build();
  }

  /** A HashMap that holds the expected number of entries without growing. */
  public static <K, V> Map<K, V> newMapWithExpectedSize(int expectedSize) {
    return new HashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1));
  }
}
