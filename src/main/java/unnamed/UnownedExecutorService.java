/*
 * Presents an ExecutorService owned elsewhere as a ListeningExecutorBase that can run tasks and
 * report state but cannot be shut down. The shutdown, shutdownNow and awaitTermination methods
 * throw UnsupportedOperationException, so the delegate's lifecycle stays with its owner.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class UnownedExecutorService extends ListeningExecutorBase {
  private final ExecutorService delegate;

  public UnownedExecutorService(ExecutorService delegate) {
    // Acts as a null check, so a null delegate fails at construction rather than on first use.
    delegate.getClass();
    this.delegate = delegate;
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }

  @Override
  public final void execute(Runnable runnable) {
    delegate.execute(runnable);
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
  public final void shutdown() {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }

  @Override
  public final List shutdownNow() {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }
}
