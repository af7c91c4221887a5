// Stands in for the push library's reason a notification was dismissed (a bundled copy).
package unnamed;

public enum DismissReason {
  DISMISSED_BY_API,
  DISMISSED_REMOTE,
  EXPIRED,
  ACCOUNT_DATA_CLEANED
}
