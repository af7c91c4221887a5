package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/** Reads whether each permission the app asks for is granted, from the device. */
public final class PermissionStateReader {
    private final Context context;

    public PermissionStateReader(Context context) {
        this.context = context;
    }

    /** Each permission of the app's manifest, true where it is granted. */
    public ListenableFuture readStates() {
        Map<String, Boolean> states = new HashMap<>();
        try {
            String[] permissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            for (String permission : permissions == null ? new String[0] : permissions) {
                states.put(permission, context.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new FailedFuture(e);
        }
        return SdkUtils.immediateFuture(states);
    }
}
