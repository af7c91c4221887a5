package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.Intent;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

final class ActivityIntentResultDispatcher$2 implements Func1 {
    private ActivityIntentResultDispatcher dispatcher;
    private Intent intent;

    ActivityIntentResultDispatcher$2(ActivityIntentResultDispatcher dispatcher, Intent intent) {
        this.dispatcher = dispatcher;
        this.intent = intent;
    }

    @Override
    public final Object call(Object activityObj) {
        Activity activity = (Activity) activityObj;
        ActivityIntentResultDispatcher dispatcher = this.dispatcher;
        Intent intent = this.intent;
        // The code is taken and advanced before the launch, so two launches never share a code.
        int requestCode = dispatcher.nextRequestCode;
        dispatcher.nextRequestCode = requestCode + 1;
        BehaviorSubject<IntentResultDispatcher.ActivityResult> subject = BehaviorSubject.create();
        // Registered before startActivityForResult, so a result for this code always finds its
        // observer.
        dispatcher.pendingResults.append(requestCode, subject);
        ActivityIntentResultDispatcher.PendingResult result = new ActivityIntentResultDispatcher.PendingResult(subject.toSingle(), requestCode);
        activity.startActivityForResult(intent, result.requestCode);
        // The caller gets the Single tied to this request's code.
        return result.result;
    }
}
