package com.google.android.apps.playconsole.widgets.bars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

/**
 * The behavior pins this view to the top-left corner of a CoordinatorLayout.
 */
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
        // Height depends on the inset, so a new inset needs a new measure pass.
        this.topInset = windowInsets.getSystemWindowInsetTop();
        requestLayout();
        return windowInsets;
    }

    // The height is capped to the top system window inset.
    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i2);
        // Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824 is EXACTLY. If an AT_MOST
        // limit is below the inset, or the spec is EXACTLY, the parent's spec is used unchanged.
        if (mode == Integer.MIN_VALUE) {
            int size = View.MeasureSpec.getSize(i2);
            int i3 = this.topInset;
            if (size >= i3) {
                super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(i3, 1073741824));
                return;
            }
        } else if (mode == 0) {
            super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(this.topInset, 1073741824));
            return;
        }
        super.onMeasure(i, i2);
    }

    public static final class Behavior extends CoordinatorLayout.Behavior<View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        @Override
        public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
            // Gravity and margins are ignored. Returning true tells CoordinatorLayout that this
            // child is already placed.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return true;
        }
    }
}
