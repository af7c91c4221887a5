// Stands in for the push library's kind of inbox sync (a bundled copy).
package unnamed;

public enum SyncFlags {
  /** Notifications the push server sent. */
  PUSHED,
  /** Notifications read afresh from the push server. */
  FETCHED
}
