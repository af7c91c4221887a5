/*
 * Fills the space under the system status bar: it records the top window inset, measures itself to
 * that height, and its Behavior pins it to the top-left corner of a CoordinatorLayout. New insets
 * trigger a new layout so the height follows them.
 */
package com.google.android.apps.playconsole.widgets.bars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

@CoordinatorLayout.DefaultBehavior(StatusBar.Behavior.class)
public class StatusBar extends View {
    private int topInset;

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.statusBarStyle);
    }

    public StatusBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.View
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // Insets are returned unconsumed so sibling views receive them too.
        this.topInset = windowInsets.getSystemWindowInsetTop();
        requestLayout();
        return windowInsets;
    }

    // The height is capped to the top system window inset.
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // If an AT_MOST limit is below the inset, or the spec is EXACTLY, the parent's spec is used
        // unchanged.
        if (mode == View.MeasureSpec.AT_MOST) {
            // With AT_MOST 100 and an inset of 24 the height is exactly 24; with AT_MOST 10 the
            // limit is below the inset and the parent's spec is used.
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int inset = this.topInset;
            if (size >= inset) {
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(inset, View.MeasureSpec.EXACTLY));
                return;
            }
        } else if (mode == View.MeasureSpec.UNSPECIFIED) {
            // With no limit from the parent the height is exactly the inset.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.topInset, View.MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static final class Behavior extends CoordinatorLayout.Behavior<View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        @Override
        public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
            // Places the child at the origin with its measured size, ignoring gravity and anchors;
            // returning true stops the coordinator from laying it out itself.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return true;
        }
    }
}
