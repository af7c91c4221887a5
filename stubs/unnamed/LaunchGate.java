package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the start-up library's launch gate: the application sets itself up only in its main
 * process, not in a secondary process that the system starts for a service.
 */
public final class LaunchGate {
    private final Context context;

    private LaunchGate(Context context) {
        this.context = context;
    }

    public static LaunchGate of(Application application) {
        return new LaunchGate(application);
    }

    public boolean isBlocked() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return !context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }
}
