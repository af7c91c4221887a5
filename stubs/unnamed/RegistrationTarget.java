// Stands in for the push library's registration states that are logged (a bundled copy).
package unnamed;

public enum RegistrationTarget {
  TARGET_REGISTERED,
  ADDED_TO_STORAGE,
  REPLACED_IN_STORAGE,
  REMOVED
}
