/*
 * Passes its input through unchanged after logging two durations for the manager's account. Both
 * durations are differences of the given times and the current elapsed time, so the given times
 * must come from the same clock as SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

/** Logs how long an event waited and was processed for, and passes its result on. */
public final class ProcessingTimeFunction implements Function {
    private final PromotionsManager manager;
    private final long startElapsedMillis;
    private final long submitElapsedMillis;

    public ProcessingTimeFunction(PromotionsManager manager, long startElapsedMillis,
            long submitElapsedMillis) {
        this.manager = manager;
        this.startElapsedMillis = startElapsedMillis;
        this.submitElapsedMillis = submitElapsedMillis;
    }

    @Override
    public Object apply(Object shown) {
        long now = SystemClock.elapsedRealtime();
        // With submit 1000, start 1250 and now 1400, it logs a wait of 250 ms and processing of
        // 150 ms.
        PromotionsManager.logger.atFine().log(
                "Event for account [%s] waited %d ms and was processed in %d ms.",
                manager.accountName, startElapsedMillis - submitElapsedMillis, now - startElapsedMillis);
        return shown;
    }
}
