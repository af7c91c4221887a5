// Stands in for the push library's deletion state of a notification (a bundled copy).
package unnamed;

public enum DeletionStatus {
  DELETION_STATUS_UNKNOWN,
  NOT_DELETED,
  DELETED;

  /** The state of the number, or null for an unknown number. */
  public static DeletionStatus forNumber(int number) {
    return number >= 0 && number < values().length ? values()[number] : null;
  }

  /** As {@link #forNumber}, the name the inbox calls it by. */
  public static DeletionStatus fromNumber(int number) {
    return forNumber(number);
  }
}
