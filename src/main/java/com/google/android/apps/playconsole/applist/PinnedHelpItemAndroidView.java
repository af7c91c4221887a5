/*
 * Help card about pinning. After inflation, ImageBinder.setupCard fills it with the pinned-help
 * title, text and pin icon, and the dismiss button gets a listener built with this view. Through
 * that view the listener can reach the presenter stored by setPresenter in a public field.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.HelpItemClickListener;
import unnamed.HelpItemPresenter;
import unnamed.HelpItemView;
import unnamed.ImageBinder;

public class PinnedHelpItemAndroidView extends CardView implements HelpItemView {
    public HelpItemPresenter presenter;

    public PinnedHelpItemAndroidView(Context context) {
        super(context);
    }

    public PinnedHelpItemAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHelpItemAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageBinder.setupCard(this, R.string.pinned_help_title, R.string.pinned_help_text, R.drawable.ic_pin, true);
        // The layout must contain the dismiss button id, or findViewById returns null and this
        // line throws.
        findViewById(R.id.pinned_help_dismiss_button).setOnClickListener(new HelpItemClickListener(this));
    }

    public final void setPresenter(HelpItemPresenter presenter) {
        this.presenter = presenter;
    }
}
