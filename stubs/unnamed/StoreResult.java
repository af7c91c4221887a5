// Stands in for the push library's outcome of storing an inbox notification (a bundled copy).
package unnamed;

public enum StoreResult {
  INSERTED,
  REPLACED
}
