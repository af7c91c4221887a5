package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The plugin's way into the push library's inbox: the listener it reports to, and an account's
 * inbox notifications as push messages.
 */
public final class InboxListenerRegistry {
    private final InboxSource inbox;

    public InboxListenerRegistry(InboxSource inbox) {
        this.inbox = inbox;
    }

    /** The inbox reports to this listener from now on. */
    public void addListener(WeakReference listener) {
        inbox.setListener(listener);
    }

    /** The account's stored notifications of the ids. */
    public FrozenList listThreads(AccountId account, List ids) {
        return toMessages(inbox.getNotificationsFor(account, ids));
    }

    /** Reads the account's inbox from the push server again. */
    public void clearAccount(AccountId account) {
        inbox.refresh(account);
    }

    /** The account's stored notifications. */
    public FrozenList hasAccount(AccountId account) {
        return toMessages(inbox.getNotifications(account));
    }

    /** Marks the account's notification read; the listener's plugin is told of the update. */
    public void markRead(OwnerInfo owner, String notificationId) {
        CoroutineBridge.runBlocking((scope, continuation) -> inbox.onNotificationsUpdated(owner,
                List.of(notificationId), new NotificationUpdate(DeletionStatus.NOT_DELETED.ordinal(), true),
                5, DismissReason.DISMISSED_BY_API, continuation));
    }

    private static FrozenList toMessages(List<Notification> notifications) {
        FrozenList.Builder messages = new FrozenList.Builder();
        for (Notification notification : notifications) {
            messages.add(NotificationConverters.toPushMessage(notification));
        }
        return messages.build();
    }
}
