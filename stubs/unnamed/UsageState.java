// Stands in for the performance library's usage-reporting state (a bundled copy). No job here
// reaches it.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UsageState {
    /** Whether usage reporting is on. */
    public final AtomicBoolean enabled = new AtomicBoolean();
}
