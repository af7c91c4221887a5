// Stands in for the GrowthKit library's sync state (a bundled copy): its token store, made on
// first use.
package unnamed;

import kotlin.Lazy;

public class CacheHolder {
  public Lazy storeProvider;
}
