// Stands in for Guava's FluentFuture (a bundled copy): a future whose next steps chain.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards every call and each chained step to the future it holds, unlike Guava's FluentFuture,
 * an abstract class whose from wraps other futures in a forwarding subclass; a future that is
 * already a ChainableFuture comes back unwrapped.
 */
public final class ChainableFuture<V> implements ListenableFuture<V> {
  public final ListenableFuture<V> delegate;

  public ChainableFuture(ListenableFuture<V> delegate) {
    this.delegate = delegate;
  }

  public static <V> ChainableFuture<V> from(ListenableFuture<V> future) {
    return future instanceof ChainableFuture ? (ChainableFuture<V>) future : new ChainableFuture<>(future);
  }

  public <T> ChainableFuture<T> transform(Function<? super V, T> function, Executor executor) {
    return new ChainableFuture<>(Futures.transform(delegate, function, executor));
  }

  public <T> ChainableFuture<T> transformAsync(AsyncTransform<? super V, T> function, Executor executor) {
    return new ChainableFuture<>(Futures.transformAsync(delegate, function, executor));
  }

  public <X extends Throwable> ChainableFuture<V> catching(
      Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
    return new ChainableFuture<>(Futures.catching(delegate, type, fallback, executor));
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }
}
