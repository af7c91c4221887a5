// Stands in for Guava's NonCancellationPropagatingFuture (a bundled copy): follows its delegate
// once that is done (run as the delegate's listener); cancelling it leaves the delegate running.
package unnamed;

public final class NonCancellationFuture<V> extends CancelPropagator<V> implements Runnable {
  private final ListenableFuture<V> delegate;

  public NonCancellationFuture(ListenableFuture<V> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void run() {
    setFuture(delegate);
  }
}
