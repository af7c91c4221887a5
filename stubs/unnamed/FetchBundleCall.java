// Stands in for a Play services suspending bundle call (a bundled copy): what it does is that
// library's, and it is not in this build.
package unnamed;

import android.os.Bundle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchBundleCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
  public FetchBundleCall(ServiceRequest request, Bundle bundle, Object continuation, int kind) {}

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    throw new UnsupportedOperationException();
  }
}
