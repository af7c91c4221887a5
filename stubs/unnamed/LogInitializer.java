// Stands in for androidx.work's Logger (a bundled copy): its lines go straight to android.util.Log.
package unnamed;

public final class LogInitializer {
  private static final LogInitializer INSTANCE = new LogInitializer();

  private LogInitializer() {}

  public static LogInitializer get() {
    return INSTANCE;
  }
}
