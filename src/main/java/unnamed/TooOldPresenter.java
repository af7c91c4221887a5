package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;

/**
 * The "app too old" card, shown once the server no longer supports this version of the app: a tap
 * opens the app's store page, to update it.
 */
public final class TooOldPresenter {
    private final IntentResultDispatcher launcher;
    private final String packageName;

    public TooOldPresenter(IntentResultDispatcher launcher, String packageName) {
        this.launcher = launcher;
        this.packageName = packageName;
    }

    public void onAction() {
        launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
