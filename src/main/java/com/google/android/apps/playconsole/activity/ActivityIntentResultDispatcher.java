package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.SparseArray;

import rx.Observer;
import rx.Single;
import rx.Single$3;

import unnamed.AppSchedulers;

/**
 * Launches activities and intent senders on the activity emitted by the given Single, keeping one
 * pending observer per request code.
 */
public final class ActivityIntentResultDispatcher implements IntentResultDispatcher {
    /**
     * Observers waiting for a result, keyed by request code. Entries are added just before a
     * launch and removed again if an intent sender fails to start.
     */
    final SparseArray<Observer<ActivityResult>> pendingResults = new SparseArray();
    /**
     * Request codes start at 100 and each launch for a result advances the counter by one.
     */
    int nextRequestCode = 100;
    private final Single<Activity> activity;

    public ActivityIntentResultDispatcher(Single<Activity> activity) {
        this.activity = activity;
    }

    static final class PendingResult {
        final Single<ActivityResult> result;
        final int requestCode;

        PendingResult(Single<ActivityResult> result, int requestCode) {
            this.result = result;
            this.requestCode = requestCode;
        }
    }

    @Override
    public final Single<ActivityResult> launchActivityForResult(Intent intent) {
        // Each subscription takes a fresh request code; see ActivityIntentResultDispatcher$2.
        return this.activity.a(AppSchedulers.Defaults.main).a(new ActivityIntentResultDispatcher$2(this, intent));
    }

    @Override
    public final void startActivity(Intent intent) {
        Single<Activity> single = this.activity.a(AppSchedulers.Defaults.main);
        // Fire and forget: this takes no request code and adds nothing to pendingResults.
        ActivityIntentResultDispatcher$1 onSuccess = new ActivityIntentResultDispatcher$1(this, intent);
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess can not be null");
        }
        single.b(new Single$3(single, onSuccess));
    }

    @Override
    public final Single<ActivityResult> launchIntentSenderForResult(IntentSender intentSender) {
        return this.activity.a(AppSchedulers.Defaults.main).a(new ActivityIntentResultDispatcher$3(this, intentSender));
    }
}
