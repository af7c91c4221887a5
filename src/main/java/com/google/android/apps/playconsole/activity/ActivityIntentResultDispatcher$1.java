package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.Intent;

import rx.functions.Action1;

/**
 * Starts the captured intent without a request code, so no result comes back. The dispatcher
 * argument is not kept.
 */
final class ActivityIntentResultDispatcher$1 implements Action1 {
    private Intent intent;

    ActivityIntentResultDispatcher$1(ActivityIntentResultDispatcher dispatcher, Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void call(Object activity) {
        ((Activity) activity).startActivity(this.intent);
    }
}
