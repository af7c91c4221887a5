// Stands in for the support library's handler helpers (a bundled copy).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
  private Handlers() {}

  /** A handler that posts to the looper. */
  public static Handler forLooper(Looper looper) {
    return new Handler(looper);
  }
}
