package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stands in for Guava's ImmutableMap (a bundled copy): a map that cannot change, in its order. */
public final class FrozenMap<K, V> extends AbstractMap<K, V> {
  private final Set<Entry<K, V>> entries;

  private FrozenMap(Map<? extends K, ? extends V> map) {
    entries = Collections.unmodifiableMap(new LinkedHashMap<K, V>(map)).entrySet();
  }

  public static <K, V> FrozenMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    return new FrozenMap<>(map);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return entries;
  }
}
