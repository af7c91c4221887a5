/*
 * Paints a themed drawable across the strip covered by the top system window inset, behind this
 * FrameLayout's children. Drawing is switched on only while there is both a drawable and a
 * positive inset.
 */
package com.google.android.apps.playconsole.widgets.bars;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.apps.playconsole.R;

public class StatusBarFrameLayout extends FrameLayout {
    private final Drawable statusBarBackground;
    private int topInset;

    public StatusBarFrameLayout(Context context) {
        this(context, null);
    }

    public StatusBarFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attribute is read from the theme alone, since the view's AttributeSet is not passed
        // in.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{R.attr.statusBarFrameBackground});
        this.statusBarBackground = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        this.topInset = windowInsets.getSystemWindowInsetTop();
        boolean shouldDraw = true;
        if (this.statusBarBackground == null || this.topInset <= 0) {
            shouldDraw = false;
        }
        // Turning drawing off when there is no drawable or no inset lets the framework skip
        // onDraw.
        setWillNotDraw(!shouldDraw);
        // Only the top strip is redrawn, since nothing else this view draws depends on the inset.
        invalidate(0, 0, getWidth(), this.topInset);
        return windowInsets;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Drawable drawable = this.statusBarBackground;
        // Repeats the check, since onDraw can also run while drawing is enabled for other reasons.
        if (drawable != null && this.topInset > 0) {
            drawable.setBounds(0, 0, getWidth(), this.topInset);
            this.statusBarBackground.draw(canvas);
        }
    }
}
