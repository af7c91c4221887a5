/*
 * RecyclerView for the app list in which only items of view type 5 can be swiped. A swipe on such
 * an item is reported to the adapter through onCardSwiped. Long-press dragging is turned off. The
 * constructor sets the layout manager, and attachAdapter installs the adapter and attaches the
 * touch helper.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.AppListAdapter;
import unnamed.ListLayoutManager;
import unnamed.TouchCallback;
import unnamed.TouchHelper;

public class AppListAndroidView extends RecyclerView {
    AppListAdapter adapter;
    private final TouchCallback touchCallback;

    public AppListAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchCallback = new TouchCallback(0, 0) {
            @Override
            public final boolean isLongPressDragEnabled() {
                return false;
            }

            // Only items of view type 5 can be swiped.
            @Override
            public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 5) {
                    return 12;
                }
                // Every other view type falls back to the base callback's swipe directions.
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A swipe before attachAdapter has set the adapter is ignored.
                if (AppListAndroidView.this.adapter != null && viewHolder.getItemViewType() == 5) {
                    AppListAndroidView.this.adapter.onCardSwiped();
                }
            }
        };
        setHasFixedSize(true);
        setLayoutManager(new ListLayoutManager(context));
    }

    public final void attachAdapter(AppListAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        // Each call attaches another TouchHelper, so this is meant to be called once per view.
        new TouchHelper(this.touchCallback).attachToRecyclerView(this);
    }
}
