// Stands in for the tracing library's callback wrapper (a bundled copy): a callback wrapped to
// run within the caller's trace. No trace is kept here, so the callback runs as it is.
package unnamed;

public final class Callbacks {
  private Callbacks() {}

  public static <F, T> Function<F, T> wrap(Function<F, T> function) {
    return function;
  }
}
