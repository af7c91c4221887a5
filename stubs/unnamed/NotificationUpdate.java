// Stands in for the push library's change of inbox notifications (a bundled copy): the deletion
// status number and whether they were read.
package unnamed;

public final class NotificationUpdate {
  public final int deletionStatus;
  public final boolean read;

  public NotificationUpdate(int deletionStatus, boolean read) {
    this.deletionStatus = deletionStatus;
    this.read = read;
  }
}
