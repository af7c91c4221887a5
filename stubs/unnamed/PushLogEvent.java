// Stands in for the push library's logged event (a bundled copy; the app's LogEvent is another):
// its type, account, notification or notifications, priority and dismiss reason, sent to the
// logger.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PushLogEvent {
  private final EventLogger logger;
  private final Object type;
  private String account;
  private final List<String> ids = new ArrayList<>();
  public int priority;
  public DismissReason dismissReason;

  PushLogEvent(EventLogger logger, Object type) {
    this.logger = logger;
    this.type = type;
  }

  public void owner(OwnerInfo owner) {
    account = owner.id;
  }

  public void notification(Notification notification) {
    ids.add(notification.id);
  }

  /** The notifications the event is about. */
  public void selection(List<Notification> notifications) {
    for (Notification notification : notifications) {
      ids.add(notification.id);
    }
  }

  public void send() {
    logger.log(this);
  }

  @Override
  public String toString() {
    return type + " " + account + " " + ids + " priority " + priority
        + (dismissReason == null ? "" : " " + dismissReason);
  }
}
