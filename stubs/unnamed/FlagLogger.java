// Stands in for the flags library's logger (a bundled copy): each message goes to the device log.
package unnamed;

import android.util.Log;
import java.util.logging.Level;

public final class FlagLogger {
  private FlagLogger() {}

  public static void log(Level level, Object context, Throwable cause, String format, Object... args) {
    Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.INFO,
        String.valueOf(context), String.format(format, args) + "\n" + Log.getStackTraceString(cause));
  }
}
