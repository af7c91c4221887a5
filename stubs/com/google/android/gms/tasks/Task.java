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

  /** A task of the continuation's value of this task, made on the executor once this completes. */
  public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
    Task<R> next = new Task<>();
    addOnCompleteListener(executor, done -> {
      try {
        next.setResult(continuation.then(done));
      } catch (Exception e) {
        next.setException(e);
      }
    });
    return next;
  }

  /** A task that follows the task the continuation makes, on the executor, once this completes. */
  public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
    Task<R> next = new Task<>();
    addOnCompleteListener(executor, done -> {
      try {
        continuation.then(done).addOnCompleteListener(executor, last -> {
          if (last.isSuccessful()) {
            next.setResult(last.getResult());
          } else {
            next.setException(last.getException());
          }
        });
      } catch (Exception e) {
        next.setException(e);
      }
    });
    return next;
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
