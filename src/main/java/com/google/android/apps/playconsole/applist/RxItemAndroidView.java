/*
 * Card showing a count of items that need attention. The count text view is looked up after
 * inflation, and setCount fills a named-argument string with the number.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.RxItemView;

public class RxItemAndroidView extends CardView implements RxItemView {
    private TextView countView;

    public RxItemAndroidView(Context context) {
        super(context);
    }

    public RxItemAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxItemAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        countView = (TextView) findViewById(R.id.rx_recyclerview_subject);
    }

    public final void setCount(int count) {
        // The count is passed under the argument name "count", which has to match the placeholder
        // in the string resource. Calling setCount before inflation finishes would hit a null
        // view.
        countView.setText(LegacyDownloader.formatNamedArgs(getContext(), R.string.app_list_rx_card_needing_attention_subject, "count", Integer.valueOf(count)));
    }
}
