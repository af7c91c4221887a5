// Stands in for kotlinx-coroutines' runBlocking and the await of a future (a bundled copy).
package unnamed;

import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class Coroutines {
  private Coroutines() {}

  /** The future's value, waited for; its failure is thrown. */
  public static Object await(ListenableFuture<?> future) throws ExecutionException, InterruptedException {
    return future.get();
  }

  /** Runs the block on this thread and waits for its value. */
  public static Object runBlocking(Function2<CoroutineScope, Continuation<Object>, Object> block)
      throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }
}
