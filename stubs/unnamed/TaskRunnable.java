// Stands in for a library's queued task record (a bundled copy); no job enqueues one here.
package unnamed;

public final class TaskRunnable implements Runnable {
  public TaskRunnable(SyncHelper queue, String namespace, String taskId, int kind, int[] unused) {}

  @Override
  public void run() {
    throw new UnsupportedOperationException();
  }
}
