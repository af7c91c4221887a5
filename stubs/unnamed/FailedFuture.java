// Stands in for Guava's immediateFailedFuture() value (a bundled copy): done with a failure.
package unnamed;

public final class FailedFuture<V> extends CancelPropagator<V> {
  public FailedFuture(Throwable failure) {
    setException(failure);
  }
}
