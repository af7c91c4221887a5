// Stands in for the push library's time limit of a task (a bundled copy): none, or a time in ms.
package unnamed;

public final class TimeoutPolicy {
  private static final TimeoutPolicy NONE = new TimeoutPolicy(0);

  private final long millis;

  private TimeoutPolicy(long millis) {
    this.millis = millis;
  }

  public static TimeoutPolicy none() {
    return NONE;
  }

  public static TimeoutPolicy of(long millis) {
    return new TimeoutPolicy(millis);
  }

  /** Whether no time was given, so the library's own limit applies. */
  public boolean isDefault() {
    return this == NONE;
  }

  public long getMillis() {
    return millis;
  }
}
