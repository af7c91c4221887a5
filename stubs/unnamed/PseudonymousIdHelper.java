// Stands in for Play services' pseudonymous id client (a bundled copy): the device's own id
// (Settings.Secure.ANDROID_ID) as its token.
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.pseudonymous.PseudonymousIdToken;

public final class PseudonymousIdHelper {
    private final Context context;

    public PseudonymousIdHelper(Context context) {
        this.context = context;
    }

    public ListenableFuture getToken() {
        return SdkUtils.immediateFuture(new PseudonymousIdToken(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
    }
}
