// Stands in for a library's delayed-work switch (a bundled copy): whether work waits on the executor.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
  public final ScheduledExecutorService executor;
  public boolean enabled;

  public SchedulerHolder(ScheduledExecutorService executor) {
    this.executor = executor;
  }
}
