package unnamed;

/** The sign-in plugin's account helper; only its logger is in this program. */
public final class AccountManagerHelper {
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin");

    /** The helper that looks accounts up. */
    public AuthHelper authHelper;

    private AccountManagerHelper() {}
}
