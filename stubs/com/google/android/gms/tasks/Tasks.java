// Stands in for Play services' Tasks: waits for a Task off the main thread, or gives it a time limit.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Tasks {
  private static final ScheduledExecutorService TIMER =
      Executors.newSingleThreadScheduledExecutor(
          run -> {
            Thread thread = new Thread(run, "task-timeouts");
            thread.setDaemon(true);
            return thread;
          });

  private Tasks() {}

  /** A Task with the task's outcome, or failed with a TimeoutException when that comes too late. */
  public static <T> Task<T> withTimeout(Task<T> task, long timeout, TimeUnit unit) {
    Task<T> timed = new Task<>();
    AtomicBoolean done = new AtomicBoolean();
    TIMER.schedule(
        () -> {
          if (done.compareAndSet(false, true)) {
            timed.setException(new TimeoutException("No answer in " + timeout + " " + unit));
          }
        },
        timeout,
        unit);
    task.addOnCompleteListener(
        Runnable::run,
        completed -> {
          if (done.compareAndSet(false, true)) {
            if (completed.isSuccessful()) {
              timed.setResult(completed.getResult());
            } else {
              timed.setException(completed.getException());
            }
          }
        });
    return timed;
  }

  /** Blocks until the task completes; its failure is thrown wrapped. */
  public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    task.addOnCompleteListener(Runnable::run, completed -> done.countDown());
    done.await();
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }
}
