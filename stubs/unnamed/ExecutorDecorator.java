// Stands in for Guava's MoreExecutors.ListeningDecorator (a bundled copy): a ListeningExecutor
// over a plain service.
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorDecorator extends ListeningExecutorBase {
  private final ExecutorService delegate;

  /**
   * A null service is kept here and fails only on first use, unlike Guava, which throws at once.
   */
  public ExecutorDecorator(ExecutorService delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }
}
