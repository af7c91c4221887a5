package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.IntentSender;

import rx.Single;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Works like ActivityIntentResultDispatcher$2, but launches an IntentSender, which can fail while
 * starting.
 */
final class ActivityIntentResultDispatcher$3 implements Func1 {
    private ActivityIntentResultDispatcher dispatcher;
    private IntentSender intentSender;

    ActivityIntentResultDispatcher$3(ActivityIntentResultDispatcher dispatcher, IntentSender intentSender) {
        this.dispatcher = dispatcher;
        this.intentSender = intentSender;
    }

    @Override
    public final Object call(Object activityObj) {
        Activity activity = (Activity) activityObj;
        ActivityIntentResultDispatcher dispatcher = this.dispatcher;
        IntentSender intentSender = this.intentSender;
        int requestCode = dispatcher.nextRequestCode;
        dispatcher.nextRequestCode = requestCode + 1;
        BehaviorSubject<IntentResultDispatcher.ActivityResult> subject = BehaviorSubject.create();
        // Registered before the launch. On a send failure it is removed again, so the map only
        // holds requests that actually started.
        dispatcher.pendingResults.append(requestCode, subject);
        ActivityIntentResultDispatcher.PendingResult result = new ActivityIntentResultDispatcher.PendingResult(subject.toSingle(), requestCode);
        try {
            // Null fill-in intent and zero flag values: the sender's own intent goes out
            // unchanged.
            activity.startIntentSenderForResult(intentSender, result.requestCode, null, 0, 0, 0);
            return result.result;
        } catch (IntentSender.SendIntentException e) {
            // The request never started, so nothing will deliver a result for this code.
            dispatcher.pendingResults.remove(result.requestCode);
            return Single.error(e);
        }
    }
}
