package unnamed;

import android.os.Parcelable;

import com.google.android.apps.playconsole.clearcut.EventRecorder;

/**
 * Keeps the key of the screen shown while the activity is resumed, and logs each such view.
 */
public final class NavigationStateStore {
    private final EventRecorder eventRecorder;
    public Parcelable resumedScreen;

    public NavigationStateStore(EventRecorder eventRecorder) {
        this.eventRecorder = eventRecorder;
    }

    public void onScreenResumed(Parcelable screen) {
        resumedScreen = screen;
        ViewEvent view = new ViewEvent();
        view.screenName = ((ScreenComponentArgs) screen).getKey();
        eventRecorder.recordView(view);
    }

    public void onScreenPaused(Parcelable screen) {
        resumedScreen = null;
    }
}
