package unnamed;

import java.util.List;

/** Tells Dart of the ids of an account's inbox notifications that went, as an updated event. */
public final class InboxEventListenerGsa extends InboxListener {
    public InboxEventListenerGsa(PushMessagingPlugin plugin) {
        super(plugin);
    }

    @Override
    public void onNotifications(OwnerInfo owner, List<String> ids, int reason) {
        ((PushMessagingPlugin) plugin).sendInboxEvent("onInboxNotificationsUpdated", owner, ids, reason);
    }
}
