/*
 * Single shared store for custom startup timestamps. onCustomStartupEvent adds an elapsedRealtime
 * value for each identifier until onStartupComplete completes startupFuture with the map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stores custom startup timestamps. */
public final class StartupTimestamps implements StartupHook {
    public static final LoggerFactory LOG =
            LoggerFactory.getLogger("com/google/android/flutter/plugins/primes/CustomTimestampLogger");
    public static final StartupTimestamps INSTANCE = new StartupTimestamps();

    public final ConcurrentHashMap<Integer, Long> timestamps =
            new ConcurrentHashMap<Integer, Long>();

    public final ValueFuture startupFuture = new ValueFuture();

    private StartupTimestamps() {
    }
}
