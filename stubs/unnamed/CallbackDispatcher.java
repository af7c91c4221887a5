// Stands in for Guava's Futures.CallbackListener (a bundled copy): hands a done future's outcome to
// its callback.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackDispatcher<V> implements Runnable {
  private final Future<V> future;
  private final FutureCallback<? super V> callback;

  public CallbackDispatcher(Future<V> future, FutureCallback<? super V> callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    V value;
    try {
      value = Futures.getUninterruptibly(future);
    } catch (ExecutionException e) {
      callback.onFailure(e.getCause());
      return;
    } catch (RuntimeException | Error e) {
      callback.onFailure(e);
      return;
    }
    callback.onSuccess(value);
  }
}
