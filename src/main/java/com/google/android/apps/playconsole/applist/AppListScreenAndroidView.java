/*
 * Screen container for the app list. A ViewAnimator switches between the content page (child 0)
 * and the empty page (child 1), and two loading indicators are driven together. The container also
 * scrolls the inner list and saves and restores its scroll position. On restore, the saved
 * position, top offset and visible span go to the presenter's adapter, which is told to refresh
 * unless it is still loading. So presenter must be set before state is restored.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.R;

import unnamed.AppListAdapter;
import unnamed.AppListPresenter;
import unnamed.ListLayoutManager;
import unnamed.LoadingIndicator;

public final class AppListScreenAndroidView extends CoordinatorLayout implements AppListPresenter.Display {
    private ViewAnimator animator;
    /**
     * Remembers the requested page so that a call to showContent or showEmpty made before
     * inflation still takes effect in onFinishInflate.
     */
    private int pageIndex = 0;
    public AppListPresenter presenter;
    AppListAndroidView recyclerView;
    public LoadingIndicator emptySwipeContainer;
    public LoadingIndicator mainSwipeContainer;

    /**
     * Scroll state: the first visible position, that item's top offset in pixels, and the span to
     * the last visible position.
     */
    static final class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator() {
            @Override
            public final Object createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public final Object[] newArray(int size) {
                return new SavedState[size];
            }
        };
        final int offsetTop;
        final int position;
        final int remaining;
        Parcelable superState;

        SavedState(Parcelable superState, int position, int offsetTop, int remaining) {
            // The parent state is stored as a field instead of being chained through the base
            // class, so restore must pass ss.superState to super.
            super(BaseSavedState.EMPTY_STATE);
            this.superState = superState;
            this.position = position;
            this.offsetTop = offsetTop;
            this.remaining = remaining;
        }

        SavedState(Parcel in) {
            super(in);
            // Reads the nested state with this class's loader so that its classes can be found.
            this.superState = in.readParcelable(AppListScreenAndroidView.class.getClassLoader());
            this.position = in.readInt();
            this.offsetTop = in.readInt();
            this.remaining = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            // The fields are written in the same order the Parcel constructor reads them. Changing
            // one side means changing the other.
            super.writeToParcel(out, flags);
            out.writeParcelable(this.superState, flags);
            out.writeInt(this.position);
            out.writeInt(this.offsetTop);
            out.writeInt(this.remaining);
        }
    }

    public AppListScreenAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        this.mainSwipeContainer = (LoadingIndicator) findViewById(R.id.main_swipe_container);
        this.emptySwipeContainer = (LoadingIndicator) findViewById(R.id.empty_swipe_container);
        this.animator = (ViewAnimator) findViewById(R.id.view_animator);
        this.recyclerView = (AppListAndroidView) findViewById(R.id.app_list_screen_recycler_view);
        this.animator.setDisplayedChild(this.pageIndex);
    }

    @Override
    public final void showContent() {
        showChild(0);
    }

    @Override
    public final void showEmpty() {
        showChild(1);
    }

    private final void showChild(int index) {
        this.pageIndex = index;
        // animator is null before inflation. The page is also not set again when it is already
        // showing.
        if (this.animator != null && this.animator.getDisplayedChild() != index) {
            this.animator.setDisplayedChild(index);
        }
    }

    @Override
    public final void setRefreshing(boolean display) {
        // Both pages have an indicator, so both are set and the state stays right whichever page
        // is shown.
        this.emptySwipeContainer.setRefreshing(display);
        this.mainSwipeContainer.setRefreshing(display);
    }

    @Override
    public final void scrollToPosition(int packageCircleIndex) {
        this.recyclerView.scrollToPosition(packageCircleIndex);
    }

    @Override
    public final void scrollToPositionWithOffset(final int pos, final int firstVisibleItemTopOffsetPx) {
        // The scroll is deferred with post, so it runs after the current work in the view's queue
        // and not right away.
        this.recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                ((ListLayoutManager) AppListScreenAndroidView.this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, firstVisibleItemTopOffsetPx);
            }
        });
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ListLayoutManager layoutManager = (ListLayoutManager) this.recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // offsetTop is the first child's top, or 0 when there are no children. remaining is the
        // last visible position minus the first: with items 3 to 8 visible it is 5.
        return new SavedState(superState, position, layoutManager.getChildCount() != 0 ? layoutManager.getChildAt(0).getTop() : 0, layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A state of another type goes to the parent untouched, and no scroll position is applied.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.superState);
        // presenter must already be set here, or this throws NullPointerException.
        AppListPresenter presenter = this.presenter;
        int position = ss.position;
        int offsetTop = ss.offsetTop;
        int remaining = ss.remaining;
        AppListAdapter adapter = presenter.adapter;
        adapter.savedPosition = position;
        adapter.savedOffsetTop = offsetTop;
        adapter.savedRemaining = remaining;
        // While the adapter is loading, the values are only stored and no change is sent.
        if (!adapter.isLoading()) {
            adapter.notifier.notifyChanged();
        }
    }
}
