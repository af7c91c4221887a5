package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.AppListAdapter;
import unnamed.ListLayoutManager;
import unnamed.SwipeTouchHelper;

/**
 * App list RecyclerView. Rows can be swiped, never dragged.
 */
public class AppListAndroidView extends RecyclerView {
    AppListAdapter adapter;
    private final SwipeTouchHelper.SwipeCallback touchCallback;

    public AppListAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchCallback = new SwipeTouchHelper.SwipeCallback(0, 0) {
            @Override
            public final boolean isDragEnabled() {
                return false;
            }

            // Only items of view type 5 can be swiped.
            @Override
            public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.p viewHolder) {
                if (viewHolder.e == 5) {
                    return 12;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public final void onSwiped(RecyclerView.p viewHolder) {
                // A swipe can arrive before attachAdapter, so a null adapter is ignored. The type
                // is rechecked so other rows never trigger onCardSwiped.
                if (AppListAndroidView.this.adapter != null && viewHolder.e == 5) {
                    AppListAndroidView.this.adapter.onCardSwiped();
                }
            }
        };
        this.o = true;
        a(new ListLayoutManager(context));
    }

    public final void attachAdapter(AppListAdapter adapter) {
        this.adapter = adapter;
        a((RecyclerView.a) adapter);
        // Every call builds a new helper, all sharing touchCallback.
        new SwipeTouchHelper(this.touchCallback).attachTo(this);
    }
}
