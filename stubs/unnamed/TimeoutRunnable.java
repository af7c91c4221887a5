// Stands in for Guava's TimeoutFuture.Fire (a bundled copy): run both by the timer and when the
// delegate is done; completes the DeadlineFuture from the delegate, or with a timeout.
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutRunnable implements Runnable {
  private final DeadlineFuture<?> deadline;

  public TimeoutRunnable(DeadlineFuture<?> deadline) {
    this.deadline = deadline;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void run() {
    if (deadline.isDone()) {
      return;
    }
    ListenableFuture delegate = deadline.delegate;
    if (delegate.isDone()) {
      ((CancelPropagator) deadline).setFuture(delegate);
      return;
    }
    try {
      deadline.setException(new TimeoutException("Timed out: " + delegate));
    } finally {
      delegate.cancel(true);
    }
  }
}
