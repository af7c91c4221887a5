/*
 * A TextView used as a header row whose text comes from a string resource; each of the four
 * constructors runs the same layout setup, so views built in code and views inflated from XML get
 * the same alignment.
 */
package com.google.android.apps.playconsole.widgets.recyclerview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.TextResourceSetter;

public class HeaderItemAndroidView extends TextView implements TextResourceSetter {
    public HeaderItemAndroidView(Context context) {
        super(context);
        setupLayout();
    }

    private final void setupLayout() {
        setGravity(Gravity.START);
        TextView label = this;
        // setTextDirection exists only from API 17, so older devices keep the inherited text
        // direction and get only the start gravity.
        if (Build.VERSION.SDK_INT >= 17) {
            label.setTextDirection(TEXT_DIRECTION_LOCALE);
        }
    }

    public HeaderItemAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    @Override
    public final void setHeaderText(int textResourceId) {
        // Passing the resource id lets TextView look up the string itself.
        setText(textResourceId);
    }

    public HeaderItemAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    public HeaderItemAndroidView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupLayout();
    }
}
