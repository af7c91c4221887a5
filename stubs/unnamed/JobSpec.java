// Stands in for androidx.work's WorkSpec (a bundled copy): when and how often a job may run.
package unnamed;

public final class JobSpec {
  public static final String TAG = "WM-WorkSpec";

  public long initialDelay;
  public int backoffPolicy;
  public long backoffDelayDuration;
}
