// Stands in for kotlinx-coroutines-guava's future builder (a bundled copy): runs a suspending block
// in a scope and hands its outcome to a ListenableFuture; cancelling the future cancels the
// coroutine.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class CoroutineSupport {
  private CoroutineSupport() {}

  public static <T> ListenableFuture<T> submitAsync(
      CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
    Deferred<T> deferred =
        BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    ValueFuture<T> future = new ValueFuture<>();
    deferred.invokeOnCompletion(
        cause -> {
          if (cause == null) {
            future.set(deferred.getCompleted());
          } else if (cause instanceof CancellationException) {
            future.cancel(false);
          } else {
            future.setException(cause);
          }
          return Unit.INSTANCE;
        });
    future.addListener(
        () -> {
          if (future.isCancelled()) {
            deferred.cancel(null);
          }
        },
        Identity.INSTANCE);
    return future;
  }
}
