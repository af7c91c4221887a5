/*
 * Inflates a warning card layout into this LinearLayout and fills it from XML attributes: the
 * message text and an optional icon tinted with the warning color. The message view is public so
 * callers can change the text later.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.ColorStateLists;
import unnamed.CompatHelpers;
import unnamed.Styleables;

public class WarningCard extends LinearLayout {
    public final TextView message;

    public WarningCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.warning_card, this, true);
        this.message = (TextView) findViewById(R.id.warning_message);
        ImageView imageView = (ImageView) findViewById(R.id.warning_icon);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.WarningCard);
        try {
            this.message.setText(obtainStyledAttributes.getString(Styleables.WarningCard_text));
            // The icon is hidden unless showIcon is set to true.
            boolean showIcon = obtainStyledAttributes.getBoolean(Styleables.WarningCard_showIcon, false);
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden icon takes no space.
            imageView.setVisibility(!showIcon ? 8 : 0);
            if (showIcon) {
                Drawable drawable = imageView.getDrawable();
                int tintColor = ColorStateLists.getColor(getContext(), R.color.warning_icon_tint);
                // mutate gives the drawable its own state, so the tint does not carry over to
                // other users of the same resource.
                CompatHelpers.setTint(drawable.mutate(), tintColor);
                imageView.setImageDrawable(drawable);
            }
        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
    }
}
