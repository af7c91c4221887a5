// Stands in for Guava's AbstractListeningExecutorService (a bundled copy): runs submitted work as
// TaskFutures.
package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * Unlike Guava's class, this stub does not override submit(Runnable, T), so that call is typed as
 * a plain Future.
 */
public abstract class ListeningExecutorBase extends AbstractExecutorService implements ListeningExecutor {
  @Override
  protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
    return TaskFuture.fromRunnable(runnable, value);
  }

  @Override
  protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return new TaskFuture<>(callable);
  }

  @Override
  public ListenableFuture<?> submit(Runnable task) {
    return (ListenableFuture<?>) super.submit(task);
  }

  @Override
  public <T> ListenableFuture<T> submit(Callable<T> task) {
    return (ListenableFuture<T>) super.submit(task);
  }
}
