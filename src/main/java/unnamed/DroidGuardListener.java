package unnamed;

/** The DroidGuard plugin's results listener; only its logger is in this program. */
public final class DroidGuardListener {
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/droidguard/DroidGuardListener");

    private DroidGuardListener() {}
}
