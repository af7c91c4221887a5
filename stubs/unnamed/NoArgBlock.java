// Stands in for the push library's suspending call with no argument (a bundled copy): what it does
// is that library's, and it is not in this build.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoArgBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
  public NoArgBlock(SyncHelper owner, Object continuation, int kind, Object unused) {}

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    throw new UnsupportedOperationException();
  }
}
