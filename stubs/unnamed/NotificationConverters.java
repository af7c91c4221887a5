// Stands in for the push library's conversions of inbox notifications (a bundled copy).
package unnamed;

import java.util.List;

public final class NotificationConverters {
  private NotificationConverters() {}

  /** The notification as a push message named by its id. */
  public static PushMessage toPushMessage(Notification notification) {
    return new PushMessage(notification.id, new MetricData("", "", "", List.of()),
        notification.expiryMicros / 1000, 1, null);
  }
}
