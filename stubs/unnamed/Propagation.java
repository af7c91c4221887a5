// Stands in for the tracing library's context propagation (a bundled copy); with no trace to carry,
// a function is handed on as it is.
package unnamed;

public final class Propagation {
  private Propagation() {}

  public static AsyncTransform wrapAsync(AsyncTransform function) {
    return function;
  }
}
