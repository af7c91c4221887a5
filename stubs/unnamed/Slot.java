// Stands in for a bundled library's latest snapshot (a bundled copy).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class Slot {
  public final AtomicReference<Snapshot> current = new AtomicReference<>();
}
