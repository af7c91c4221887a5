// Stands in for Guava's ListeningScheduledExecutorService (a bundled copy).
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledListeningExecutor extends ListeningExecutor, ScheduledExecutorService {}
