// Stands in for the push library's notification builder (a bundled copy).
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Each setter writes straight into one NotificationModel, and build copies attributes into it and
 * returns that same object, so a later setter or build changes a model already returned.
 */
public final class NotificationBuilder {
  private final NotificationModel model = new NotificationModel();
  public Attributes attributes;
  /** The bits of the values set. */
  public int bitField;

  public void setId(String id) {
    model.id = id;
  }

  public void setPayload(NotificationPayload payload) {
    model.payload = payload;
  }

  public void setPriority(Priority priority) {
    model.priority = priority;
  }

  public void setDeletionStatus(DeletionStatus deletionStatus) {
    model.deletionStatus = deletionStatus;
  }

  public void setPrimaryState(int state) {
    model.primaryState = state;
  }

  public void setSecondaryState(int state) {
    model.secondaryState = state;
  }

  public void setCreationTime(long time) {
    model.creationTime = time;
  }

  public void setModificationTime(long time) {
    model.modificationTime = time;
  }

  public void setLastUpdateTime(long time) {
    model.lastUpdateTime = time;
  }

  public void setExpirationMillis(long millis) {
    model.expirationMillis = millis;
  }

  public void setInsertionTime(long time) {
    model.insertionTime = time;
  }

  public void setLastShownTime(long time) {
    model.lastShownTime = time;
  }

  public void setGroupId(String groupId) {
    model.groupId = groupId;
  }

  public void setSortKey(String sortKey) {
    model.sortKey = sortKey;
  }

  public void setUriData(Uri2 uriData) {
    model.uriData = uriData;
  }

  public void setExtra(Object extra) {
    model.extra = extra;
  }

  public void setTargets(List<?> targets) {
    model.targets = targets;
  }

  public void setActions(List<?> actions) {
    model.actions = actions;
  }

  public void setDeliveryState(int state) {
    model.deliveryState = state;
  }

  public void setRawPayload(ProtoByteString rawPayload) {
    model.rawPayload = rawPayload;
  }

  public void setTags(Set<?> tags) {
    model.tags = tags;
  }

  public NotificationModel build() {
    model.attributes = attributes;
    return model;
  }
}
