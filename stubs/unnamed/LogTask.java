// Stands in for a library's queued log record (a bundled copy); no job enqueues one here.
package unnamed;

public final class LogTask implements Runnable {
  public LogTask(SyncHelper queue, String source, String description, int logId, String destination,
      boolean pii) {}

  @Override
  public void run() {
    throw new UnsupportedOperationException();
  }
}
