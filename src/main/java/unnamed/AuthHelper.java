package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * The sign-in plugin's helper (that plugin is not in this version): the activity that can show a
 * recovery screen, the token request that waits for it, how a sign-out ended, and an account's id.
 */
abstract class AuthHelper {
    /** The application context the helper works in. */
    Context context;
    /** The activity in the foreground, or null. */
    Activity activity;
    /** The token request that waits for the user's recovery, or null. */
    PendingOperation pendingOperation;

    /** Keeps the token request that a recovery screen was started for. */
    void setPendingOperation(String method, ResultWrapper listener, String scope) {
        pendingOperation = new PendingOperation(method, listener, scope);
    }

    abstract void signedOut(Map resultsMap);

    abstract void signOutFailed(String code, String message);

    /** The id of the account with the email. */
    abstract Object lookup(String email);

    /** A token request: its method, where its reply goes and its scope. */
    static final class PendingOperation {
        final String method;
        final ResultWrapper listener;
        final String scope;

        PendingOperation(String method, ResultWrapper listener, String scope) {
            this.method = method;
            this.listener = listener;
            this.scope = scope;
        }
    }
}
