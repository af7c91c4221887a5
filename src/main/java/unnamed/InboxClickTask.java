package unnamed;

import java.util.concurrent.Callable;

/** Marks an account's inbox notification read once Dart says it was clicked (kind 2). */
public final class InboxClickTask implements Callable {
    private final PushMessagingPlugin plugin;
    private final OwnerInfo owner;
    private final String notificationId;

    public InboxClickTask(PushMessagingPlugin plugin, OwnerInfo owner, String notificationId, int kind) {
        this.plugin = plugin;
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public Object call() {
        plugin.inboxListenerRegistry.markRead(owner, notificationId);
        return null;
    }
}
