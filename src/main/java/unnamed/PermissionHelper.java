package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the runtime permissions the program needs, and asks the user to grant the missing ones
 * in the app's system settings, whose result comes back to the activity under the request code.
 */
public final class PermissionHelper {
    static final String[] PERMISSIONS = {Manifest.permission.GET_ACCOUNTS};

    public String[] getMissingPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** Returns whether a request was made; the callback hears when the user declines. */
    public boolean requestIfNeeded(String[] missing, Activity activity, int requestCode,
            PermissionCallback callback) {
        if (missing.length == 0) {
            return false;
        }
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_needed)
                .setPositiveButton(R.string.permission_open_settings,
                        (dialog, which) -> activity.startActivityForResult(settings, requestCode))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(callback)
                .show();
        return true;
    }
}
