/*
 * Tracks activity lifecycle for PushMessagingHandler. Every resumed activity marks the app as in
 * the foreground and every paused one clears the mark, and handle sends that flag with each
 * message. When a Flutter activity is created from a notification click or action intent, the
 * chimeThreads payload is forwarded as onClick or onAction. This covers launches that onNewIntent
 * does not receive, because the activity did not exist yet. The remaining callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.Objects;

final class PushMessagingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final PushMessagingHandler handler;

    public PushMessagingLifecycleCallbacks(PushMessagingHandler pushMessagingHandler) {
        this.handler = pushMessagingHandler;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only Flutter host activities are checked; other activities are ignored even if their
        // intent carries a notification action.
        if (activity instanceof FlutterActivity || activity instanceof FlutterFragmentActivity) {
            Intent intent = activity.getIntent();
            // Uses the same actions, extra name and method names as
            // PushMessagingHandler.onNewIntent.
            if (intent != null && Objects.equals(intent.getAction(), "NOTIFICATION_CLICK")) {
                PushMessagingHandler pushMessagingHandler = this.handler;
                byte[] byteArrayExtra = intent.getByteArrayExtra("chimeThreads");
                pushMessagingHandler.dispatcher.invokeMethod("onClick", byteArrayExtra);
            } else if (intent != null && Objects.equals(intent.getAction(), "NOTIFICATION_ACTION")) {
                PushMessagingHandler pushMessagingHandler2 = this.handler;
                byte[] byteArrayExtra2 = intent.getByteArrayExtra("chimeThreads");
                pushMessagingHandler2.dispatcher.invokeMethod("onAction", byteArrayExtra2);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Fires for any activity. When moving between two activities, Android pauses the first
        // before resuming the next, so the flag ends up true.
        this.handler.appInForeground = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.handler.appInForeground = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
