package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.SparseArray;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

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
        return this.activity.observeOn(AndroidSchedulers.mainThread()).flatMap(new ActivityIntentResultDispatcher$2(this, intent));
    }

    @Override
    public final void startActivity(Intent intent) {
        Single<Activity> single = this.activity.observeOn(AndroidSchedulers.mainThread());
        // Fire and forget: this takes no request code and adds nothing to pendingResults.
        ActivityIntentResultDispatcher$1 onSuccess = new ActivityIntentResultDispatcher$1(this, intent);
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess can not be null");
        }
        single.subscribe(onSuccess);
    }

    /** Completes the request's pending result; results of codes not pending are dropped. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Observer<ActivityResult> observer = pendingResults.get(requestCode);
        if (observer != null) {
            pendingResults.remove(requestCode);
            observer.onNext(new ActivityResult(resultCode, data));
            observer.onCompleted();
        }
    }

    @Override
    public final Single<ActivityResult> launchIntentSenderForResult(IntentSender intentSender) {
        return this.activity.observeOn(AndroidSchedulers.mainThread()).flatMap(new ActivityIntentResultDispatcher$3(this, intentSender));
    }
}
