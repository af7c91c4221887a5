// Stands in for Primes' main-process check (a bundled copy); no job runs it here.
package unnamed;

import java.util.concurrent.Callable;

public final class ProcessStatsTask implements Callable<Boolean> {
  public ProcessStatsTask(ProcessNameUtil processes, int kind) {}

  @Override
  public Boolean call() {
    throw new UnsupportedOperationException();
  }
}
