package unnamed;

/** Stands in for Guava's immediateFailedFuture() value (a bundled copy): done with a failure. */
public final class FailedFuture<V> extends CancelPropagator<V> {
  public FailedFuture(Throwable failure) {
    setException(failure);
  }
}
