// Stands in for Guava's Futures and Uninterruptibles (a bundled copy): futures that follow
// another's outcome. (The plain futures, callbacks and combiners are in SdkUtils.)
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class Futures {
  private Futures() {}

  /** The input's value through the function, run on the executor. */
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
    return transformAsync(input, value -> new ReadyFuture<O>(function.apply(value)), executor);
  }

  /** The future that the function, run on the executor, makes of the input's value. */
  public static <I, O> ListenableFuture<O> transformAsync(
      ListenableFuture<I> input, AsyncTransform<? super I, ? extends O> function, Executor executor) {
    ValueFuture<O> result = new ValueFuture<>();
    input.addListener(
        () -> {
          if (input.isCancelled()) {
            result.cancel(false);
            return;
          }
          try {
            I value = getUninterruptibly(input);
            ListenableFuture<? extends O> output = function.apply(value);
            if (output == null) {
              throw new NullPointerException("AsyncTransform.apply returned null: " + function);
            }
            result.setFuture(output);
          } catch (ExecutionException e) {
            result.setException(e.getCause());
          } catch (Throwable t) {
            result.setException(t);
          }
        },
        guard(executor, result));
    result.addListener(() -> result.propagateCancellationTo(input), Identity.INSTANCE);
    return result;
  }

  /** The input's outcome, or the fallback's value (run on the executor) for a failure of that type. */
  public static <V, X extends Throwable> ListenableFuture<V> catching(
      ListenableFuture<? extends V> input, Class<X> type, Function<? super X, ? extends V> fallback,
      Executor executor) {
    ValueFuture<V> result = new ValueFuture<>();
    input.addListener(
        () -> {
          if (input.isCancelled()) {
            result.cancel(false);
            return;
          }
          Throwable failure;
          try {
            result.set(getUninterruptibly(input));
            return;
          } catch (ExecutionException e) {
            failure = e.getCause();
          } catch (Throwable t) {
            failure = t;
          }
          if (!type.isInstance(failure)) {
            result.setException(failure);
            return;
          }
          try {
            result.set(fallback.apply(type.cast(failure)));
          } catch (Throwable t) {
            result.setException(t);
          }
        },
        guard(executor, result));
    result.addListener(() -> result.propagateCancellationTo(input), Identity.INSTANCE);
    return result;
  }

  /** The future's value, waiting through interrupts; an unchecked failure is thrown unwrapped. */
  public static <V> V getUnchecked(Future<V> future) {
    try {
      return getUninterruptibly(future);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new UncheckedExecutionException(cause);
    }
  }

  /** The future's value, waiting through interrupts and then restoring the interrupt. */
  public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** The executor, whose rejection of a task fails the future instead of the caller. */
  private static Executor guard(Executor executor, ValueFuture<?> future) {
    return task -> {
      try {
        executor.execute(task);
      } catch (RejectedExecutionException e) {
        future.setException(e);
      }
    };
  }

  /** Guava's UncheckedExecutionException: a future's unchecked failure. */
  public static final class UncheckedExecutionException extends RuntimeException {
    UncheckedExecutionException(Throwable cause) {
      super(cause);
    }
  }
}
