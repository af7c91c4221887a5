// Stands in for androidx's SimpleArrayMap (a copy bundled into unnamed): entries in the order they
// came, read by key or by index.
package unnamed;

import java.util.ArrayList;

public class SimpleMap<K, V> {
  private final ArrayList<K> keys = new ArrayList<>();
  private final ArrayList<V> values = new ArrayList<>();
  /** The number of entries. */
  public int size;

  /** The value under the key, or null. */
  public V get(Object key) {
    int index = keys.indexOf(key);
    return index < 0 ? null : values.get(index);
  }

  /** Puts the value under the key, in place of the one there. */
  public void set(K key, V value) {
    int index = keys.indexOf(key);
    if (index >= 0) {
      values.set(index, value);
    } else {
      keys.add(key);
      values.add(value);
      size++;
    }
  }

  public K keyAt(int index) {
    return keys.get(index);
  }
}
