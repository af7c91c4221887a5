// Stands in for the push library's inbox steps on an account and a value (a bundled copy), chosen
// by kind: 4 reads the stored notifications of the ids, 5 stores a push message made on this
// device, 6 reads the notifications of the ids from the push server. Each runs as a coroutine
// block.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountArgumentTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
  private final NotificationInboxManager inbox;
  private final AccountInfo account;
  private final Object argument;
  private final int kind;

  public AccountArgumentTask(NotificationInboxManager inbox, AccountInfo account, Object argument,
      Continuation<?> continuation, int kind) {
    this.inbox = inbox;
    this.account = account;
    this.argument = argument;
    this.kind = kind;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
    OwnerInfo owner = AccountTask.owner(inbox, account);
    switch (kind) {
      case 4:
        return FrozenList.copyOf(inbox.getDao().select(owner, (List<String>) argument));
      case 5:
        Notification local = new Notification(((PushMessage) argument).name, 0,
            DeletionStatus.NOT_DELETED, false);
        return inbox.processNotifications(owner, List.of(local), SyncFlags.PUSHED, continuation);
      default:
        List<Notification> fetched = new ArrayList<>();
        for (Notification notification : ((RegistrationService) inbox.getRemoteClient()).inbox(owner.id)) {
          if (((List<?>) argument).contains(notification.id)) {
            fetched.add(notification);
          }
        }
        return fetched;
    }
  }
}
