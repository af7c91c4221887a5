// Stands in for Flogger's LoggingApi (a bundled copy): one log statement at a level, with its
// cause, site and metadata, written to android.util.Log by #log.
package unnamed;

import android.util.Log;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class LoggingApi {
  private final String tag;
  private final int level;
  private Throwable cause;
  private String site = "";
  private String metadata = "";

  LoggingApi(String tag, int level) {
    this.tag = tag;
    this.level = level;
  }

  /** Whether this level is written for the logger's tag. */
  public boolean isEnabled() {
    return Log.isLoggable(tag, level);
  }

  public LoggingApi withCause(Throwable cause) {
    this.cause = cause;
    return this;
  }

  /** Names the source line of the statement, written before the message. */
  public LoggingApi withInjectedLogSite(String className, String methodName, int line, String fileName) {
    site = "[" + className.substring(className.lastIndexOf('/') + 1) + "." + methodName + "(" + fileName + ":" + line + ")] ";
    return this;
  }

  /** Adds a key and its value, written after the message. */
  public LoggingApi with(String key, Object value) {
    metadata += " [CONTEXT " + key + "=\"" + value + "\" ]";
    return this;
  }

  /** Writes the message, formatted printf-style with the arguments, and the cause's trace. */
  public void log(String message, Object... args) {
    if (!isEnabled()) {
      return;
    }
    String text = message;
    if (args.length > 0) {
      try {
        text = String.format(Locale.ROOT, message, args);
      } catch (IllegalFormatException e) {
        text = message + " " + Arrays.toString(args);
      }
    }
    text = site + text + metadata;
    Log.println(level, tag, cause == null ? text : text + '\n' + Log.getStackTraceString(cause));
  }
}
