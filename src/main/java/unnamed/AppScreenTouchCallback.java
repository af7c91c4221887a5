/*
 * Lets swipes remove the app screen's dismissible cards: the touch helper asks getSwipeDirs for
 * each card, and a finished swipe goes to the view's action set, which dismisses that card's
 * holder. Long-press dragging is turned off.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** Lets the app screen's dismissible cards be swiped away to either side. */
public final class AppScreenTouchCallback extends TouchCallback {
    private final AppScreenAndroidView view;

    public AppScreenTouchCallback(AppScreenAndroidView view, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.view = view;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dismissible view types swipe both ways whatever swipeDirs the constructor got; every
        // other card keeps the base callback's directions.
        return ActionSet.isDismissible(viewHolder.getItemViewType())
                ? LEFT | RIGHT : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        view.actionSet.dismiss(viewHolder);
    }
}
