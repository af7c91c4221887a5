// Stands in for a library's queued log record (a bundled copy): a message written to the Java log on
// an executor. The log queue's records (the first constructor) are not in this build.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogTask implements Runnable {
  private final Level level;
  private final Throwable cause;
  private final String message;
  private final Object[] args;

  public LogTask(SyncHelper queue, String source, String description, int logId, String destination,
      boolean pii) {
    this(null, null, null, null, 0);
  }

  public LogTask(Level level, Throwable cause, String message, Object[] args, int kind) {
    this.level = level;
    this.cause = cause;
    this.message = message;
    this.args = args;
  }

  @Override
  public void run() {
    if (level == null) {
      throw new UnsupportedOperationException();
    }
    Logger.getLogger("unnamed").log(level, String.format(message, args), cause);
  }
}
