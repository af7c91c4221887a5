// Stands in for the Primes library's point in time (a bundled copy).
package unnamed;

/** A moment on the two clocks since boot, in ms: with and without deep sleep. */
public final class TimePoint {
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public TimePoint(long elapsedRealtime, long uptimeMillis) {
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }
}
