// Stands in for Play services' Task: the outcome of an asynchronous call. The service that starts
// the call completes it with #setResult or #setException (Play services' producer
// side), and each listener then runs on its executor.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Task<TResult> {
  private boolean complete;
  private TResult result;
  private Exception exception;
  private ArrayList<Runnable> listeners = new ArrayList<>();

  /** Whether the task completed without an exception. */
  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  /** Whether the task was cancelled: this stand-in has no cancelling, so never. */
  public boolean isCanceled() {
    return false;
  }

  /** The result; null until the task succeeds. */
  public synchronized TResult getResult() {
    return result;
  }

  /** The failure; null unless the task failed. */
  public synchronized Exception getException() {
    return exception;
  }

  public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    Runnable run = () -> executor.execute(() -> listener.onComplete(this));
    synchronized (this) {
      if (!complete) {
        listeners.add(run);
        return this;
      }
    }
    run.run();
    return this;
  }

  public void setResult(TResult result) {
    complete(result, null);
  }

  public void setException(Exception exception) {
    complete(null, exception);
  }

  private void complete(TResult result, Exception exception) {
    ArrayList<Runnable> toRun;
    synchronized (this) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      toRun = listeners;
      listeners = null;
    }
    for (Runnable listener : toRun) {
      listener.run();
    }
  }
}
