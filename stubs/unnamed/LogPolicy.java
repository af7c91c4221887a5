// Stands in for Play services' logging policy: a de-identified log takes no account.
package unnamed;

public enum LogPolicy {
  DEIDENTIFIED
}
