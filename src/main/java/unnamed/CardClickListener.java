package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.applist.AppItemAndroidView;

/** A tap on an app's row opens the app. */
public final class CardClickListener implements View.OnClickListener {
    private final AppItemAndroidView view;

    public CardClickListener(AppItemAndroidView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.presenter.onCardClicked();
    }
}
