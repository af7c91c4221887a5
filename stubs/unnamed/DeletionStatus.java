// Stands in for the push library's deletion state of a notification (a bundled copy).
package unnamed;

public enum DeletionStatus {
  DELETION_STATUS_UNKNOWN,
  NOT_DELETED,
  DELETED;

  /** The status of the number, null for a number it does not know. */
  public static DeletionStatus fromNumber(int number) {
    return number >= 0 && number < values().length ? values()[number] : null;
  }
}
