/*
 * Card in the app list whose subject line shows how many items need attention. The subject
 * TextView is found once inflation finishes. setNeedingAttentionCount fills a string resource
 * through its named argument "count", so it must not run before onFinishInflate, when subjectView
 * is still null.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.RxCardPresenter;

public class AppListRxCardAndroidView extends CardView implements RxCardPresenter.Display {
    private TextView subjectView;

    /**
     * The three constructors match the standard View constructors used by inflation and code.
     */
    public AppListRxCardAndroidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AppListRxCardAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppListRxCardAndroidView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.subjectView = (TextView) findViewById(LegacyDownloader.rx_recyclerview_subject);
    }

    @Override
    public final void setNeedingAttentionCount(int needingAttentionCount) {
        // For a count of 3, the resource is formatted with count=3.
        this.subjectView.setText(LegacyDownloader.formatNamedArgs(getContext(), LegacyDownloader.app_list_rx_card_needing_attention_subject, "count", Integer.valueOf(needingAttentionCount)));
    }
}
