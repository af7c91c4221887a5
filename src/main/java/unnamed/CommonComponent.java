package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.apps.playconsole.provider.PinnedHelper;
import com.google.android.apps.playconsole.sync.ReviewsSyncer;
import com.google.android.apps.playconsole.navigation.Navigation;

/**
 * What the activity component provides to every screen component built from it.
 */
public interface CommonComponent {
    Context context();

    ContentResolver contentResolver();

    Navigation navigation();

    Flags flags();

    Clock clock();

    CurrentGaiaUserHolder userHolder();

    Settings settings();

    EventRecorder eventRecorder();

    TiaraService tiaraService();

    ReviewsSyncer reviewsSyncer();

    /** The session's store, where the app screen keeps the state of the app it shows. */
    ReviewFilter reviewFilter();

    /** Starts other apps' activities from the activity. */
    IntentResultDispatcher intentDispatcher();

    /** Pins and unpins apps, one change at a time. */
    PinnedHelper pinnedHelper();
}
