package unnamed;

import android.os.Parcelable;

/**
 * Keeps the key of the screen shown while the activity is resumed.
 */
public final class NavigationStateStore {
    public Parcelable resumedScreen;

    public void onScreenResumed(Parcelable screen) {
        resumedScreen = screen;
    }

    public void onScreenPaused(Parcelable screen) {
        resumedScreen = null;
    }
}
