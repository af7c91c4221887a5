// Stands in for the push library's kinds of registration failure (a bundled copy).
package unnamed;

public enum FailureType {
  FAILED_TO_REGISTER,
  FAILED_TO_REGISTER_OTHER_ACCOUNT,
  DROPPED_BY_CLIENT
}
