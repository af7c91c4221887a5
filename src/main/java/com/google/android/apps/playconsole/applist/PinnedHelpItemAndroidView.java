package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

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

    /**
     * Card content is bound once on inflation. Only the inner child view gets a click listener, so
     * taps elsewhere on the card do nothing.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageBinder.setupCard(this, 2131821012, 2131821011, 2130837706, true);
        // The listener is created with this view, so it can reach the presenter set through
        // setPresenter.
        findViewById(2131624316).setOnClickListener(new HelpItemClickListener(this));
    }

    public final void setPresenter(HelpItemPresenter presenter) {
        this.presenter = presenter;
    }
}
