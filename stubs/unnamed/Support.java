// Stands in for a bundled library's platform checks (a bundled copy).
package unnamed;

import android.os.Build;

public final class Support {
  private Support() {}

  /** Whether the platform has device-protected storage (API 24 and later). */
  public static boolean hasDeviceStorage() {
    return Build.VERSION.SDK_INT >= 24;
  }
}
