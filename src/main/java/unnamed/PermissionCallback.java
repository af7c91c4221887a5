package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;

/**
 * Ends the activity when the user declines to grant the permissions it needs.
 */
public final class PermissionCallback implements DialogInterface.OnCancelListener {
    private final MainAndroidActivity.SignInInterceptor interceptor;

    public PermissionCallback(MainAndroidActivity.SignInInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        interceptor.activity.finish();
    }
}
