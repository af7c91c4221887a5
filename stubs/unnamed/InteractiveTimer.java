// Stands in for the Primes library's time-to-interactive record (a bundled copy).
package unnamed;

/** When the app first became interactive. */
public final class InteractiveTimer {
    public static final InteractiveTimer INSTANCE = new InteractiveTimer();

    /** The first time the app was marked interactive; null before that. */
    public volatile TimePoint interactiveTime;

    private InteractiveTimer() {}
}
