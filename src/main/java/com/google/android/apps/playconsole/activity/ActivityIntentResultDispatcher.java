/*
 * Launches intents from the activity that a Single emits, always on the main thread, and turns
 * for-result launches into Singles of ActivityResult. Each for-result launch takes the next
 * request code from a shared counter, stores a BehaviorSubject under that code in pendingResults,
 * starts the activity or IntentSender, and returns the subject as a Single. onActivityResult later
 * finds the code, removes the entry, and emits the result and completes. The returned Singles
 * finish only if the host forwards its activity results to onActivityResult. For-result launches
 * run only when the returned Single is subscribed, while startActivity subscribes at once.
 */
package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.SparseArray;

import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public final class ActivityIntentResultDispatcher implements IntentResultDispatcher {
    /**
     * Request code to subject waiting for its result. An entry lives from its launch until
     * onActivityResult consumes it, or until an IntentSender fails to start.
     */
    final SparseArray<Observer<ActivityResult>> pendingResults = new SparseArray();
    /**
     * Codes start at 100 and go up by one per for-result launch, so the first launch uses 100 and
     * the second 101. Codes are never reset or reused.
     */
    int nextRequestCode = 100;
    private final Single<Activity> activity;

    public ActivityIntentResultDispatcher(Single<Activity> activity) {
        this.activity = activity;
    }

    /**
     * Pairs the Single handed back to the caller with the request code that its result will arrive
     * under.
     */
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
        // Each subscription takes a fresh request code; see IntentForResultLauncher.
        return this.activity.observeOn(AndroidSchedulers.mainThread()).flatMap(new IntentForResultLauncher(this, intent));
    }

    @Override
    public final void startActivity(Intent intent) {
        // No request code is taken and nothing is added to pendingResults, so no result is
        // tracked.
        Single<Activity> single = this.activity.observeOn(AndroidSchedulers.mainThread());
        IntentStarter onSuccess = new IntentStarter(this, intent);
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess can not be null");
        }
        // Subscribing here starts the activity right away, so the caller gets nothing to subscribe
        // to.
        single.subscribe(onSuccess);
    }

    /** Completes the request's pending result; results of codes not pending are dropped. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Observer<ActivityResult> observer = pendingResults.get(requestCode);
        if (observer != null) {
            // The entry is removed before emitting, so a second result with the same code finds
            // nothing and is dropped.
            pendingResults.remove(requestCode);
            observer.onNext(new ActivityResult(resultCode, data));
            observer.onCompleted();
        }
    }

    @Override
    public final Single<ActivityResult> launchIntentSenderForResult(IntentSender intentSender) {
        // Unlike launchActivityForResult, the returned Single fails if the IntentSender cannot be
        // started.
        return this.activity.observeOn(AndroidSchedulers.mainThread()).flatMap(new IntentSenderForResultLauncher(this, intentSender));
    }

    private static final class IntentStarter implements Action1 {
        private Intent intent;

        IntentStarter(ActivityIntentResultDispatcher dispatcher, Intent intent) {
            this.intent = intent;
        }

        @Override
        public final void call(Object activity) {
            ((Activity) activity).startActivity(this.intent);
        }
    }

    private static final class IntentForResultLauncher implements Func1 {
        private ActivityIntentResultDispatcher dispatcher;
        private Intent intent;

        IntentForResultLauncher(ActivityIntentResultDispatcher dispatcher, Intent intent) {
            this.dispatcher = dispatcher;
            this.intent = intent;
        }

        @Override
        public final Object call(Object activityObj) {
            Activity activity = (Activity) activityObj;
            ActivityIntentResultDispatcher dispatcher = this.dispatcher;
            Intent intent = this.intent;
            // Take the current code and advance the shared counter before registering it.
            int requestCode = dispatcher.nextRequestCode;
            dispatcher.nextRequestCode = requestCode + 1;
            BehaviorSubject<IntentResultDispatcher.ActivityResult> subject = BehaviorSubject.create();
            // The subject is registered before the launch, so the code is already pending when the
            // result comes back. append suits this because codes only increase.
            dispatcher.pendingResults.append(requestCode, subject);
            ActivityIntentResultDispatcher.PendingResult result = new ActivityIntentResultDispatcher.PendingResult(subject.toSingle(), requestCode);
            // This runs on the main thread because of observeOn in launchActivityForResult.
            activity.startActivityForResult(intent, result.requestCode);
            return result.result;
        }
    }

    /**
     * Works like IntentForResultLauncher, but launches an IntentSender, which can fail while
     * starting.
     */
    private static final class IntentSenderForResultLauncher implements Func1 {
        private ActivityIntentResultDispatcher dispatcher;
        private IntentSender intentSender;

        IntentSenderForResultLauncher(ActivityIntentResultDispatcher dispatcher, IntentSender intentSender) {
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
            // Registered before starting, as in IntentForResultLauncher.
            dispatcher.pendingResults.append(requestCode, subject);
            ActivityIntentResultDispatcher.PendingResult result = new ActivityIntentResultDispatcher.PendingResult(subject.toSingle(), requestCode);
            try {
                // No fill-in intent, and zero for the flag mask, flag values and extra flags.
                activity.startIntentSenderForResult(intentSender, result.requestCode, null, 0, 0, 0);
                return result.result;
            } catch (IntentSender.SendIntentException e) {
                // The request never started, so nothing will deliver a result for this code.
                dispatcher.pendingResults.remove(result.requestCode);
                // The caller gets the SendIntentException as the Single's error.
                return Single.error(e);
            }
        }
    }
}
