// Stands in for the push library's inbox steps on an account (a bundled copy), chosen by kind: 5
// reads the account's stored inbox, 6 refreshes it from the push server. Each runs as a coroutine
// block.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
  private final NotificationInboxManager inbox;
  private final AccountInfo account;
  private final int kind;

  public AccountTask(NotificationInboxManager inbox, AccountInfo account, Continuation<?> continuation,
      int kind) {
    this.inbox = inbox;
    this.account = account;
    this.kind = kind;
  }

  public AccountTask(NotificationInboxManager inbox, AccountInfo account, Continuation<?> continuation,
      int kind, byte[] unused) {
    this(inbox, account, continuation, kind);
  }

  /** The stored account of the inbox call; throws for an account the push server does not know. */
  static OwnerInfo owner(NotificationInboxManager inbox, AccountInfo account) {
    return (OwnerInfo) ((AccountResult) inbox.getRemoteClient().fetchAccount((AccountId) account)).value();
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
    OwnerInfo owner = owner(inbox, account);
    if (kind == 5) {
      return FrozenList.copyOf(inbox.getDao().selectionFor(owner));
    }
    return inbox.processNotifications(owner,
        ((RegistrationService) inbox.getRemoteClient()).inbox(owner.id), SyncFlags.FETCHED, continuation);
  }
}
