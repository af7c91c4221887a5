package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/**
 * Scrolls the app screen's card list back to the saved position once it has laid out its cards,
 * then stops listening.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final AppScreenAndroidView view;
    private final AppScreenAndroidView.SavedState savedState;

    public LayoutChangeListener(AppScreenAndroidView view, AppScreenAndroidView.SavedState savedState) {
        this.view = view;
        this.savedState = savedState;
    }

    @Override
    public void onLayoutChange(View list, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        if (view.actionSet.getItemCount() > savedState.firstVisible) {
            list.removeOnLayoutChangeListener(this);
            view.layoutManager.scrollToPositionWithOffset(savedState.firstVisible, savedState.firstTop);
        }
    }
}
