package unnamed;

import java.util.Map;

/** The sign-in plugin's helper (that plugin is not in this version): told how a sign-out ended. */
interface AuthHelper {
    void signedOut(Map resultsMap);

    void signOutFailed(String code, String message);
}
