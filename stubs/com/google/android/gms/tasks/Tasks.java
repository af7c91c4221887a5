// Stands in for Play services' Tasks: waits for a Task off the main thread.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class Tasks {
  private Tasks() {}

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
