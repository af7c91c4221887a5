package unnamed;

import rx.functions.Action0;

/**
 * Tells the notification service that the notifications a tap opened are read.
 */
public final class NotificationSyncTask implements Action0 {
    private final NotificationSync sync;
    private final int accountId;
    private final String[] keys;

    public NotificationSyncTask(NotificationSync sync, int accountId, String[] keys) {
        this.sync = sync;
        this.accountId = accountId;
        this.keys = keys;
    }

    @Override
    public void call() {
        sync.markRead(accountId, keys);
    }
}
