// Stands in for Guava's Futures.FutureCombiner (a bundled copy): runs a callable once all its
// futures are done. When all must succeed, a failed or cancelled input ends the result instead.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FutureJoiner {
  private final boolean allMustSucceed;
  private final List<?> futures;

  public FutureJoiner(boolean allMustSucceed, List<?> futures) {
    this.allMustSucceed = allMustSucceed;
    // The list is kept as given rather than copied as in Guava, so changes to it before call or
    // callAsync are seen.
    this.futures = futures;
  }

  public <V> ListenableFuture<V> call(Callable<V> callable, Executor executor) {
    return start(new TaskFuture<>(callable), executor);
  }

  public <V> ListenableFuture<V> callAsync(FutureSupplier<V> supplier, Executor executor) {
    return start(new TaskFuture<>(supplier), executor);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private <V> ListenableFuture<V> start(TaskFuture<V> task, Executor executor) {
    CollectedFuture<Object> inputs = new CollectedFuture<>((List) futures, allMustSucceed);
    inputs.addListener(
        () -> {
          if (inputs.isCancelled()) {
            task.cancel(false);
            return;
          }
          try {
            Futures.getUninterruptibly(inputs);
            executor.execute(task);
          } catch (java.util.concurrent.ExecutionException e) {
            task.setException(e.getCause());
          } catch (RejectedExecutionException e) {
            task.setException(e);
          }
        },
        Identity.INSTANCE);
    task.addListener(() -> task.propagateCancellationTo(inputs), Identity.INSTANCE);
    return task;
  }
}
