// Stands in for the push library's inbox storage (a bundled copy): each account's inbox
// notifications by id, in memory, in the order they came.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InboxDao {
  private final Map<String, Map<String, Notification>> inboxes = new HashMap<>();
  private final Map<String, Long> timestamps = new HashMap<>();

  private Map<String, Notification> inbox(OwnerInfo owner) {
    return inboxes.computeIfAbsent(owner.id, account -> new LinkedHashMap<>());
  }

  public synchronized StoreResult insert(OwnerInfo owner, Notification notification) {
    return inbox(owner).put(notification.id, notification) == null
        ? StoreResult.INSERTED
        : StoreResult.REPLACED;
  }

  /** Whether any of the ids was stored. */
  public synchronized boolean deleteIds(OwnerInfo owner, String... ids) {
    boolean deleted = false;
    for (String id : ids) {
      deleted |= inbox(owner).remove(id) != null;
    }
    return deleted;
  }

  /** Removes the notifications of the ids and gives those that were stored. */
  public synchronized List<Notification> removeReturning(OwnerInfo owner, String... ids) {
    List<Notification> removed = new ArrayList<>();
    for (String id : ids) {
      Notification notification = inbox(owner).remove(id);
      if (notification != null) {
        removed.add(notification);
      }
    }
    return removed;
  }

  public synchronized void deleteAll(OwnerInfo owner) {
    inboxes.remove(owner.id);
  }

  public synchronized List<Notification> selectionFor(OwnerInfo owner) {
    return new ArrayList<>(inbox(owner).values());
  }

  /** The stored notifications of the ids, in the order of the ids. */
  public synchronized List<Notification> select(OwnerInfo owner, List<String> ids) {
    List<Notification> selected = new ArrayList<>();
    for (String id : ids) {
      Notification notification = inbox(owner).get(id);
      if (notification != null) {
        selected.add(notification);
      }
    }
    return selected;
  }

  /** Marks the stored notifications of the ids read or unread, as the update says. */
  public synchronized void updateStatus(OwnerInfo owner, NotificationUpdate update, String... ids) {
    for (String id : ids) {
      Notification notification = inbox(owner).get(id);
      if (notification != null) {
        inbox(owner).put(id, new Notification(id, notification.expiryMicros, notification.deletion,
            update.read));
      }
    }
  }

  public synchronized void setTimestamp(OwnerInfo owner, long timestamp) {
    timestamps.put(owner.id, timestamp);
  }
}
