// Stands in for the push library's registration target (a bundled copy): push, fetch or both.
package unnamed;

public enum TargetType {
  FCM,
  FETCH,
  FCM_AND_FETCH;

  public boolean includesFcm() {
    return this != FETCH;
  }

  public boolean includesFetch() {
    return this != FCM;
  }

  /** Targets kept in the primary account storage. */
  public boolean isPrimary() {
    return includesFcm();
  }

  /** Targets kept in the secondary account storage. */
  public boolean isSecondary() {
    return this == FETCH;
  }
}
