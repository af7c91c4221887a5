// Stands in for the push library's notification (a bundled copy): the values its builder was given.
package unnamed;

import java.util.List;
import java.util.Set;

public final class NotificationModel {
  public String id;
  public NotificationPayload payload;
  public Priority priority;
  public DeletionStatus deletionStatus;
  public int primaryState;
  public int secondaryState;
  public long creationTime;
  public long modificationTime;
  public long lastUpdateTime;
  public long expirationMillis;
  public long insertionTime;
  public long lastShownTime;
  public String groupId;
  public String sortKey;
  public Uri2 uriData;
  public Object extra;
  public List<?> targets;
  public List<?> actions;
  public int deliveryState;
  public ProtoByteString rawPayload;
  public Set<?> tags;
  public Attributes attributes;
}
