package unnamed;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** Pull to refresh on the app screen: loads the app's data again from the server. */
public final class ReloadListener implements LoadingIndicator.OnRefreshListener {
    private final AppScreenAndroidView view;

    public ReloadListener(AppScreenAndroidView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.state.reload();
    }
}
