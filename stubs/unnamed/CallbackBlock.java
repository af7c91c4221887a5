// Stands in for the GrowthKit's suspending report of a shown promotion (a bundled copy): it logs
// how showing the promotion went.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
  private final ThreadCallback promotion;
  private final Listener outcome;

  public CallbackBlock(SyncHelper owner, ThreadCallback promotion, Listener outcome, Object continuation,
      int kind) {
    this.promotion = promotion;
    this.outcome = outcome;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
    GnpComponent.LOGGER.atInfo().log("Rendering %s: %s", promotion, outcome);
    return Unit.INSTANCE;
  }
}
