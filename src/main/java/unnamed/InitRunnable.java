package unnamed;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** Runs once the app screen is inflated and bound: shows the card list and starts the presenter. */
public final class InitRunnable implements Runnable {
    private final AppScreenAndroidView view;

    public InitRunnable(AppScreenAndroidView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.recyclerView.setLayoutManager(view.layoutManager);
        view.recyclerView.setAdapter(view.actionSet);
        view.state.attach(view);
    }
}
