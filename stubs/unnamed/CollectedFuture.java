// Stands in for Guava's CollectionFuture.ListFuture (a bundled copy): the list of its inputs'
// values in order. When all must succeed, the first failure or cancellation ends it; otherwise a
// failed or cancelled input gives null. Cancelling it cancels the inputs.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CollectedFuture<V> extends CancelPropagator<List<V>> {
  private final List<? extends ListenableFuture<? extends V>> futures;
  private final boolean allMustSucceed;
  private int remaining;

  public CollectedFuture(List<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed) {
    this.futures = futures;
    this.allMustSucceed = allMustSucceed;
    remaining = futures.size();
    if (remaining == 0) {
      set(Collections.emptyList());
    }
    for (ListenableFuture<? extends V> future : futures) {
      future.addListener(this::inputDone, Identity.INSTANCE);
    }
  }

  private void inputDone() {
    synchronized (this) {
      if (--remaining > 0) {
        if (allMustSucceed) {
          failFast();
        }
        return;
      }
    }
    ArrayList<V> values = new ArrayList<>(futures.size());
    for (ListenableFuture<? extends V> future : futures) {
      try {
        values.add(Futures.getUninterruptibly(future));
      } catch (Throwable t) {
        if (allMustSucceed) {
          failFast();
          return;
        }
        values.add(null);
      }
    }
    set(values);
  }

  private void failFast() {
    for (ListenableFuture<? extends V> future : futures) {
      if (future.isCancelled()) {
        cancel(false);
        return;
      }
      if (future.isDone()) {
        try {
          Futures.getUninterruptibly(future);
        } catch (ExecutionException e) {
          setException(e.getCause());
          return;
        }
      }
    }
  }

  @Override
  protected void afterDone() {
    if (isCancelled()) {
      for (ListenableFuture<? extends V> future : futures) {
        future.cancel(wasInterrupted());
      }
    }
  }
}
