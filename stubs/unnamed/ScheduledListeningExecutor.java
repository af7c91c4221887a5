package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Stands in for Guava's ListeningScheduledExecutorService (a bundled copy). */
public interface ScheduledListeningExecutor extends ListeningExecutor, ScheduledExecutorService {}
