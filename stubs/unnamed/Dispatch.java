// Stands in for kotlinx-coroutines' withContext (a bundled copy): runs a block in a context and
// waits for its value.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class Dispatch {
  private Dispatch() {}

  public static Object runIn(CoroutineContext context, Function2<CoroutineScope, Continuation<Object>, Object> block)
      throws InterruptedException {
    return BuildersKt.runBlocking(context, block);
  }
}
