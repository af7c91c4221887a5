// Stands in for the push library's thread state call (a bundled copy): a future of the outcome of
// applying the update to the account's threads, done once they are written.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ThreadStateRequest extends FutureTask<Object> {
  public ThreadStateRequest(SyncHelper storage, String accountName, ThreadStateUpdate update,
      List identifiers, Object continuation, int kind) {
    super(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, done) -> storage.updateThreadStates(
            SdkUtils.toOptionalState(accountName), update, threadIds(identifiers), done)));
    run();
  }

  private static List<String> threadIds(List identifiers) {
    List<String> ids = new ArrayList<>();
    for (Object identifier : identifiers) {
      ids.add(((MessageProto) identifier).threadId);
    }
    return ids;
  }
}
