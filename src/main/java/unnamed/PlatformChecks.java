package unnamed;

import android.content.Context;
import android.os.Build;

/** What the device's Android version allows. */
public final class PlatformChecks {
    private PlatformChecks() {}

    /** Whether an app asks the user for the notification permission (Android 13 on). */
    public static boolean canRequestNotifications(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
