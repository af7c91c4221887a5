// Stands in for androidx's NotificationManagerCompat (a bundled copy, obfuscated as mw).
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class mw {
  private mw() {}

  /** Whether the app's notifications are enabled. */
  public static boolean areNotificationsEnabled(Context context, NotificationManager manager) {
    return manager.areNotificationsEnabled();
  }
}
