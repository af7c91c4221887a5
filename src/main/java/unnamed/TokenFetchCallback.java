/*
 * Turns the outcome of an asynchronous token request into a result for listener: a success becomes
 * a map with the token under accessToken, and a failure becomes an error code and message. A
 * user-recoverable auth exception may instead open a recovery screen on helper's activity, after
 * recording a pending getTokens request with helper. That happens only when recoverable is set, no
 * operation is pending and an activity is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.UserRecoverableAuthException;

import java.util.HashMap;

final class TokenFetchCallback implements
        FutureCallback
{
    final ResultWrapper listener;
    final String scope;
    final boolean recoverable;
    final AuthHelper helper;

    public TokenFetchCallback(
            AuthHelper authHelper,
            ResultWrapper resultWrapper,
            boolean boolValue,
            String scopeValue)
    {
        this.listener = resultWrapper;
        this.recoverable = boolValue;
        this.scope = scopeValue;
        this.helper = authHelper;
    }

    @Override
    public final void onFailure(final Throwable t) {
        // If recoverable is false or an operation is already pending, control skips to the
        // user_recoverable_auth error below, with the exception attached.
        if (t instanceof UserRecoverableAuthException) {
            if (this.recoverable) {
                final AuthHelper helper = this.helper;
                if (helper.pendingOperation == null) {
                    final Activity activity = helper.activity;
                    // With no foreground activity, the error goes out before any pending state is
                    // recorded, and without the throwable.
                    if (activity == null) {
                        this.listener.sendError("user_recoverable_auth", "Cannot recover auth because app is not in foreground. " + t.getLocalizedMessage(), null);
                        return;
                    }
                    this.helper.setPendingOperation("getTokens", this.listener, this.scope);
                    final UserRecoverableAuthException ex = (UserRecoverableAuthException)t;
                    Intent intent = ex.getIntent();
                    if (intent == null) {
                        // Only origins with ordinal 0 or 1 log a hint; for any origin, intent
                        // stays null and control falls through to clearing the pending operation.
                        switch (ex.origin.ordinal()) {
                            case 1: {
                                Log.e("Auth", "This shouldn't happen. Gms API throwing this exception should support the recovery Intent.");
                                intent = null;
                                break;
                            }
                            case 0: {
                                Log.w("Auth", "Make sure that an intent was provided to class instantiation.");
                                intent = null;
                                break;
                            }
                        }
                    }
                    else {
                        intent = new Intent(intent);
                    }
                    // Launch the recovery flow; the result arrives under this request code.
                    if (intent != null) {
                        activity.startActivityForResult(intent, 53294);
                        return;
                    }
                    // Without a recovery intent the request ends with the error below.
                    helper.pendingOperation = null;
                }
            }
            this.listener.sendError("user_recoverable_auth", t.getLocalizedMessage(), t);
            return;
        }
        this.listener.sendError("exception", t.getMessage(), t);
    }

    @Override
    public final void onSuccess(final Object o) {
        // The result must be a String or the cast throws ClassCastException; a null token is
        // stored in the map as a null value.
        final String s = (String)o;
        final HashMap<Object, String> hashMap = new HashMap<Object, String>();
        hashMap.put("accessToken", s);
        this.listener.sendSuccess(hashMap);
    }
}
