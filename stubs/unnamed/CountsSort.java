// Stands in for the proto data store's handling of the notification counts (a bundled copy).
package unnamed;

public enum CountsSort {
  INSTANCE
}
