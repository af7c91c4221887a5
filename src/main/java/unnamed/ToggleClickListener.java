package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.applist.AppItemAndroidView;

/** A tap on an app's pin toggle pins or unpins the app. */
public final class ToggleClickListener implements View.OnClickListener {
    private final AppItemAndroidView view;

    public ToggleClickListener(AppItemAndroidView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.presenter.onToggleClicked();
    }
}
