// Stands in for Flogger's LogContext.Key (a bundled copy): the keys a log statement may carry.
package unnamed;

public final class LogKeys {
  /** The tag a statement is grouped under, as "flutter". */
  public static final String TAG = "tag";

  private LogKeys() {}
}
