// Stands in for the GrowthKit's suspending report of a shown promotion (a bundled copy): what it
// does is that library's, and it is not in this build.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
  public CallbackBlock(SyncHelper owner, ThreadCallback promotion, Listener outcome, Object continuation,
      int kind) {}

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    throw new UnsupportedOperationException();
  }
}
