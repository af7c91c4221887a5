// Stands in for the push library's suspending account registration (a bundled copy): what it does
// is that library's, and it is not in this build.
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncAccountsBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
  public SyncAccountsBlock(Map<AccountKey, AccountId> accounts, Config source, SyncHelper owner,
      TargetType targetType, Object continuation, int kind) {}

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    throw new UnsupportedOperationException();
  }
}
