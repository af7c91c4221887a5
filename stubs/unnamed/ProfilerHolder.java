// Stands in for a bundled library's profiler holder (reached only through CronetFactory's default
// kind and kind 8, which nothing makes): its service's entries, by key and by name.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ProfilerHolder {
  public final Entries service = new Entries();

  /** The entries, each a set, by a key of two parts and by the first part alone. */
  public static final class Entries {
    public final ConcurrentMap entriesByKey = new ConcurrentHashMap();
    public final ConcurrentMap entriesByName = new ConcurrentHashMap();
  }
}
