// Stands in for a library's queued metric record (a bundled copy); no job enqueues one here.
package unnamed;

public final class MetricTask implements Runnable {
  public MetricTask(SyncHelper queue, double value, String source, String description, int metricId,
      String destination, boolean pii) {}

  @Override
  public void run() {
    throw new UnsupportedOperationException();
  }
}
