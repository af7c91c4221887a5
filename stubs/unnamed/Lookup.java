// Stands in for the GrowthKit library's set of app state keys (a bundled copy).
package unnamed;

import java.util.Iterator;

public interface Lookup {
  Iterator keyIterator();
}
