// Stands in for the push library's outcome of storing a thread (a bundled copy).
package unnamed;

public enum ThreadInsertionResult {
  INSERTED,
  REPLACED,
  REJECTED_SAME_VERSION
}
