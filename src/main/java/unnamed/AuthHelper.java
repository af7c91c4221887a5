package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The sign-in plugin's helper (that plugin is not in this version): told how a sign-out ended, and
 * looks an account's id up.
 */
abstract class AuthHelper {
    /** The application context the helper works in. */
    Context context;

    abstract void signedOut(Map resultsMap);

    abstract void signOutFailed(String code, String message);

    /** The id of the account with the email. */
    abstract Object lookup(String email);
}
