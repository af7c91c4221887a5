// Stands in for a library's delayed task (a bundled copy): runs the work it wraps.
package unnamed;

public final class DelayedRunnable implements Runnable {
  private final Runnable work;

  public DelayedRunnable(Runnable work, SchedulerHolder holder, int kind, Object unused) {
    this.work = work;
  }

  @Override
  public void run() {
    work.run();
  }
}
