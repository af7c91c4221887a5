// Stands in for Primes' view of the app's processes (a bundled copy); no job reads it here.
package unnamed;

import java.util.List;

public final class ProcessNameUtil {
  public boolean enabled;

  public List<Object> processes() {
    throw new UnsupportedOperationException();
  }
}
