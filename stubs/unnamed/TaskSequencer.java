// Stands in for Guava's ExecutionSequencer (a bundled copy): runs the tasks submitted to it one
// after another.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskSequencer {
  private ListenableFuture<?> last = ReadyFuture.NULL_VALUE;

  /** Starts the task, on the executor, once every task submitted before it has finished. */
  public synchronized <V> ListenableFuture<V> submitAsync(FutureSupplier<V> task, Executor executor) {
    ValueFuture<V> result = new ValueFuture<>();
    last.addListener(
        () -> {
          try {
            result.setFuture(task.getFuture());
          } catch (Throwable t) {
            result.setException(t);
          }
        },
        executor);
    last = result;
    return result;
  }
}
