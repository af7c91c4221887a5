/*
 * Routes a future's success or failure to one of three behaviours chosen by kind, with source and
 * extra typed by the constructor used. Kind zero scans the returned accounts for a name equal to
 * extra and tells an AccountPresenceCallback whether it was found, sending failures to its
 * onError. Kind one stores a new GuardHandle in the sessions map under a fresh id and returns that
 * id to Flutter. Any other kind registers the returned AutoCloseable with the pipeline's closer.
 */
package unnamed;

import android.accounts.Account;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Executor;

public final class CallbackAdapter implements OutcomeCallback {
    // 0: account lookup by name, 1: DroidGuard init, otherwise: closeable registration
    private final int kind;
    final Object source;
    final Object extra;

    public CallbackAdapter(DroidGuardSessions sessions, MethodChannel.Result result, int n) {
        this.kind = n;
        this.extra = result;
        this.source = sessions;
    }

    public CallbackAdapter(ClosingPipeline pipeline, Executor executor, int n) {
        this.kind = n;
        this.source = pipeline;
        this.extra = executor;
    }

    public CallbackAdapter(String string, AccountPresenceCallback callback, int n) {
        this.kind = n;
        this.extra = string;
        this.source = callback;
    }

    @Override
    public final void onFailure(Throwable th) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                // Failures are ignored when registering a closeable.
                return;
            }
            Logs.logWithCause(DroidGuardSessions.logger.atSevere().with(LogKeys.TAG, "DroidGuardPlugin"), "Error in init", "com/google/android/flutter/plugins/droidguard/DroidGuardListener$2", "onFailure", '\u0086', "DroidGuardListener.java", th);
            String message = th.getMessage();
            ((MethodChannel.Result) this.extra).error("exception", message, th);
        } else {
            ((AccountPresenceCallback) this.source).onError(th);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                ResourceCloser closer = ((ClosingPipeline) this.source).closer;
                closer.resources.add((AutoCloseable) obj, (Executor) this.extra);
            } else {
                DroidGuardSessions sessions = (DroidGuardSessions) this.source;
                GuardHandle handle = (GuardHandle) obj;
                // getAndIncrement gives each successful init its own id: if the counter holds 3,
                // this handle is stored under 3, the counter moves to 4, and Flutter receives 3.
                Integer n2 = sessions.nextHandleId.getAndIncrement();
                sessions.handles.put(n2, handle);
                ((MethodChannel.Result) this.extra).success(n2);
            }
        } else {
            // An empty array skips the loop and ends in onAccountMissing.
            for (Account account : (Account[]) obj) {
                // Names are compared with equals, so the match is exact and case-sensitive; the
                // first match reports found once and stops the scan.
                if (!account.name.equals(this.extra)) continue;
                ((AccountPresenceCallback) this.source).onAccountFound();
                return;
            }
            ((AccountPresenceCallback) this.source).onAccountMissing();
        }
    }
}
