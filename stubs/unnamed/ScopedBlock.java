// Stands in for a push or GrowthKit library's suspending call on one argument (a bundled copy):
// what it does is that library's, and it is not in this build.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
  public ScopedBlock(SyncHelper owner, Object argument, Object continuation, int kind) {}

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    throw new UnsupportedOperationException();
  }
}
