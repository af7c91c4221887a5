// Stands in for the proto data store's message kind of the notification counts (a bundled copy).
package unnamed;

public enum CountsProjection {
  INSTANCE
}
