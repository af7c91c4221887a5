package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stands in for Guava's ImmutableMap (a bundled copy): a map that cannot change, in its order. */
public final class FrozenMap<K, V> extends AbstractMap<K, V> {
  public static final FrozenMap<Object, Object> EMPTY = new FrozenMap<>(Collections.emptyMap());

  private final Set<Entry<K, V>> entries;

  private FrozenMap(Map<? extends K, ? extends V> map) {
    entries = Collections.unmodifiableMap(new LinkedHashMap<K, V>(map)).entrySet();
  }

  public static <K, V> FrozenMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    return new FrozenMap<>(map);
  }

  /** The map of the keys and values given in turn. */
  @SuppressWarnings("unchecked")
  public static <K, V> FrozenMap<K, V> of(Object... keysAndValues) {
    Builder<K, V> builder = new Builder<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      builder.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
    }
    return builder.build();
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return entries;
  }

  /** Collects entries for a {@link FrozenMap}; a repeated key is an error, as in the library. */
  public static final class Builder<K, V> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public Builder<K, V> put(K key, V value) {
      if (key == null || value == null) {
        throw new NullPointerException("null key or value in a FrozenMap: " + key + "=" + value);
      }
      if (entries.put(key, value) != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + key);
      }
      return this;
    }

    public FrozenMap<K, V> build() {
      return new FrozenMap<>(entries);
    }
  }
}
