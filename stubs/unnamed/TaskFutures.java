// Stands in for Play services' Task-to-future bridge (a bundled copy).
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskFutures {
  private TaskFutures() {}

  /** A future that completes with the task's result or failure. */
  public static <T> ListenableFuture<T> toFuture(Task<T> task) {
    ValueFuture<T> future = new ValueFuture<>();
    task.addOnCompleteListener(
        Identity.INSTANCE,
        done -> {
          if (done.isSuccessful()) {
            future.set(done.getResult());
          } else {
            future.setException(done.getException());
          }
        });
    return future;
  }
}
