package unnamed;

import android.Manifest;

/** Android's names of the permissions that promotions target. */
public final class PermissionNames {
    private PermissionNames() {}

    /** The permission's name; empty for the unspecified one. */
    public static String toPermissionString(AndroidPermissionType type) {
        return type == AndroidPermissionType.ANDROID_POST_NOTIFICATIONS
                ? Manifest.permission.POST_NOTIFICATIONS
                : "";
    }
}
