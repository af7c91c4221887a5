// Stands in for Guava's TimeoutFuture (a bundled copy): follows its delegate, or fails with a
// TimeoutException when its timer (TimeoutRunnable) fires first.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class DeadlineFuture<V> extends CancelPropagator<V> {
  public final ListenableFuture<V> delegate;
  public volatile ScheduledFuture<?> timer;

  public DeadlineFuture(ListenableFuture<V> delegate) {
    this.delegate = delegate;
  }

  @Override
  protected void afterDone() {
    propagateCancellationTo(delegate);
    ScheduledFuture<?> localTimer = timer;
    if (localTimer != null) {
      localTimer.cancel(false);
    }
  }
}
