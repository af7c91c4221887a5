package unnamed;

import android.support.design.appbar.AppBarLayout;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** Keeps the app screen's expanded flag: the app bar is expanded at offset 0. */
public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final AppScreenAndroidView view;

    public OffsetListener(AppScreenAndroidView view) {
        this.view = view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        view.expanded = verticalOffset == 0;
    }
}
