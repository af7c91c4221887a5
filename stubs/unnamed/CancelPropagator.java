// Stands in for Guava's AbstractFuture (a bundled copy): completed once, by a value, a failure,
// cancellation or another future, after which its listeners run on their executors.
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancelPropagator<V> implements ListenableFuture<V> {
  private static final int PENDING = 0;
  private static final int VALUE = 1;
  private static final int FAILED = 2;
  private static final int CANCELLED = 3;

  private int state;
  private Object value;
  private boolean interrupted;
  private ListenableFuture<? extends V> source;
  private ArrayList<Object[]> listeners = new ArrayList<>();

  protected boolean set(V value) {
    return complete(VALUE, value);
  }

  protected boolean setException(Throwable failure) {
    if (failure == null) {
      throw new NullPointerException();
    }
    return complete(FAILED, failure);
  }

  /** Completes this future as the other completes; cancelling this one cancels the other. */
  protected boolean setFuture(ListenableFuture<? extends V> future) {
    synchronized (this) {
      // When this future is already cancelled, false comes back and the given future keeps
      // running, unlike Guava, which cancels the given future too.
      if (state != PENDING || source != null) {
        return false;
      }
      source = future;
    }
    future.addListener(() -> completeFrom(future), Identity.INSTANCE);
    return true;
  }

  private void completeFrom(ListenableFuture<? extends V> future) {
    synchronized (this) {
      if (source != future) {
        return;
      }
      source = null;
    }
    if (future.isCancelled()) {
      complete(CANCELLED, null);
      return;
    }
    try {
      complete(VALUE, Futures.getUninterruptibly(future));
    } catch (ExecutionException e) {
      complete(FAILED, e.getCause());
    } catch (Throwable t) {
      complete(FAILED, t);
    }
  }

  private boolean complete(int newState, Object newValue) {
    ArrayList<Object[]> toRun;
    synchronized (this) {
      if (state != PENDING || (source != null && newState != CANCELLED)) {
        return false;
      }
      state = newState;
      value = newValue;
      toRun = listeners;
      listeners = null;
      notifyAll();
    }
    afterDone();
    for (Object[] listener : toRun) {
      execute((Runnable) listener[0], (Executor) listener[1]);
    }
    return true;
  }

  /** Runs once when this future is done, before its listeners. */
  protected void afterDone() {}

  /** Whether this future was cancelled with mayInterruptIfRunning set. */
  protected final synchronized boolean wasInterrupted() {
    return interrupted;
  }

  /** Cancels the other future if this one was cancelled, interrupting it if this one was. */
  public final void propagateCancellationTo(Future<?> related) {
    if (related != null && isCancelled()) {
      related.cancel(wasInterrupted());
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    ListenableFuture<? extends V> from;
    synchronized (this) {
      if (state != PENDING) {
        return false;
      }
      // No interruptTask hook runs on an interrupting cancel in this stub, unlike Guava, which
      // calls one.
      interrupted = mayInterruptIfRunning;
      from = source;
      source = null;
    }
    complete(CANCELLED, null);
    if (from != null) {
      from.cancel(mayInterruptIfRunning);
    }
    return true;
  }

  @Override
  public final synchronized boolean isCancelled() {
    return state == CANCELLED;
  }

  @Override
  public final synchronized boolean isDone() {
    return state != PENDING;
  }

  @Override
  public final synchronized V get() throws InterruptedException, ExecutionException {
    // An already done future returns here even when the calling thread is interrupted, unlike
    // Guava, which throws InterruptedException first.
    while (state == PENDING) {
      wait();
    }
    return report();
  }

  @Override
  public final synchronized V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    while (state == PENDING) {
      long left = deadline - System.nanoTime();
      if (left <= 0) {
        throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
      }
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return report();
  }

  @SuppressWarnings("unchecked")
  private V report() throws ExecutionException {
    if (state == CANCELLED) {
      throw new CancellationException("Task was cancelled.");
    }
    if (state == FAILED) {
      throw new ExecutionException((Throwable) value);
    }
    return (V) value;
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    synchronized (this) {
      // A null listener or executor is taken without a check in this stub, unlike Guava, which
      // rejects either at once.
      if (listeners != null) {
        listeners.add(new Object[] {listener, executor});
        return;
      }
    }
    execute(listener, executor);
  }

  private static void execute(Runnable listener, Executor executor) {
    try {
      executor.execute(listener);
    } catch (RuntimeException e) {
      Log.e("ListenableFuture", "RuntimeException while executing runnable " + listener, e);
    }
  }
}
