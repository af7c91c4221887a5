// Stands in for a bundled library's pending map of values (a bundled copy), which a waiter reads
// once it completes. No job here waits on one.
package unnamed;

import java.util.Map;

public final class PendingMapResult {
  public boolean cancelled;
  public Map values;

  /** Wakes the waiters; the caller holds the pending result's lock. */
  public static void complete(PendingMapResult pending) {
    pending.notifyAll();
  }
}
