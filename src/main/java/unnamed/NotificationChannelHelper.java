/*
 * Creates Android notification channels from a TokenResponse. Each entry of its details_ list is
 * converted to a NotificationChannel by NotificationChannelMapper mode 0, and the whole batch is
 * handed to the system NotificationManager, which is fetched once at construction. On devices
 * below API 26 nothing is created.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannelHelper {
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/NotificationUtils");
    public final NotificationManager notificationManager;

    public NotificationChannelHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public static boolean areChannelsSupported() {
        // Notification channels exist only from API 26 (Android O), so createChannels must check
        // this before touching NotificationChannel.
        return Build.VERSION.SDK_INT >= 26;
    }

    public final void createChannels(TokenResponse tokenResponse) {
        if (!areChannelsSupported()) {
            return;
        }
        this.notificationManager.createNotificationChannels(Lists.transform(tokenResponse.details_, new NotificationChannelMapper(0)));
    }
}
