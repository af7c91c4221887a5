// Stands in for a bundled library's registry of processes (a bundled copy). No job here reaches it.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ProcessRegistry {
    /** The {@link ProcessHandle}s by process name. */
    public final ConcurrentMap processes = new ConcurrentHashMap();
}
