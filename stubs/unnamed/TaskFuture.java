// Stands in for Guava's TrustedListenableFutureTask (a bundled copy): a future that runs a
// callable, or starts a FutureSupplier and follows its future, when it is run.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

/**
 * Runs its callable, or adopts its supplier's future; unlike Guava, which lets only one thread run
 * the task, concurrent run calls here may each run it.
 */
public final class TaskFuture<V> extends CancelPropagator<V> implements RunnableFuture<V> {
  private final Callable<V> callable;
  private final FutureSupplier<V> supplier;
  private volatile Thread runner;

  public TaskFuture(Callable<V> callable) {
    this.callable = callable;
    this.supplier = null;
  }

  public TaskFuture(FutureSupplier<V> supplier) {
    this.callable = null;
    this.supplier = supplier;
  }

  public static <V> TaskFuture<V> fromRunnable(Runnable runnable, V result) {
    return new TaskFuture<>(Executors.callable(runnable, result));
  }

  @Override
  public void run() {
    if (isDone()) {
      return;
    }
    runner = Thread.currentThread();
    try {
      if (callable != null) {
        set(callable.call());
      } else {
        ListenableFuture<V> future = supplier.getFuture();
        if (future == null) {
          throw new NullPointerException("FutureSupplier.getFuture() returned null");
        }
        setFuture(future);
      }
    } catch (Throwable t) {
      setException(t);
    } finally {
      runner = null;
    }
  }

  @Override
  protected void afterDone() {
    Thread thread = runner;
    if (thread != null && wasInterrupted()) {
      thread.interrupt();
    }
  }
}
