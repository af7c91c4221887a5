/*
 * Asks the ConnectivityManager for the active network on each call, so the answer follows the
 * connectivity at that moment.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has no connected network.
 */
public final class OfflineChecker {
    private final ConnectivityManager connectivity;

    public OfflineChecker(Context context) {
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isOffline() {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network, or one that is present but not connected, both count as offline.
        return network == null || !network.isConnected();
    }
}
