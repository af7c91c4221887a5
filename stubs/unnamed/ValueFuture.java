// Stands in for Guava's SettableFuture (a bundled copy): a future its owner completes.
package unnamed;

public final class ValueFuture<V> extends CancelPropagator<V> {
  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable failure) {
    return super.setException(failure);
  }
}
