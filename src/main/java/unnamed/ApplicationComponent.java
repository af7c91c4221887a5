/*
 * Declares the objects that live as long as the application, handed out from one place so that
 * screens and the sync adapter share them; inject fills a sync adapter's fields instead of
 * returning a value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.google.AuthApi;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.apps.playconsole.sync.PlayConsoleSyncAdapter;

/**
 * The application's component: what lives as long as the application.
 */
public interface ApplicationComponent {
    ReviewFilter getReviewFilter();

    PermissionHelper getPermissionHelper();

    Context context();

    ContentResolver contentResolver();

    Flags flags();

    Clock clock();

    CurrentGaiaUserHolder userHolder();

    Settings settings();

    EventRecorder eventRecorder();

    AuthApi authApi();

    TiaraService tiaraService();

    /**
     * Sets the adapter's flags, auth API and one syncer per kind of synced data, so call it before
     * the adapter uses any of them.
     */
    void inject(PlayConsoleSyncAdapter adapter);
}
