package unnamed;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** Restores the app screen's expanded state after a restart. */
public final class ExpandRunnable implements Runnable {
    private final AppScreenAndroidView view;

    public ExpandRunnable(AppScreenAndroidView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.expanded = true;
    }
}
