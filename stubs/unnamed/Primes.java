// Stands in for the Primes performance library (Google's, not fetched). It sends nothing off the
// device: each metric it is handed is computed from the call and the clock, and written to the
// device log under the tag "Primes" with its label, the account and its values.
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The library: latency timers, memory snapshots, durations and jank metrics, once started. */
public final class Primes implements Transmitter {
    private static final Primes INSTANCE = new Primes();

    /** The running latency timers by label, each with its start (elapsed realtime, ms). */
    private final Map<ChannelEvent, Long> timers = new ConcurrentHashMap<>();
    /** Where metrics take their account from; null until the app starts the library. */
    volatile FutureSupplier<?> accountProvider;

    private Primes() {}

    public static Primes getInstance() {
        return INSTANCE;
    }

    /** Starts the library, as the app does once: metrics then carry the provider's account. */
    public static void initialize(FutureSupplier<?> accountProvider) {
        INSTANCE.accountProvider = accountProvider;
    }

    public void startTimer(ChannelEvent label) {
        timers.put(label, SystemClock.elapsedRealtime());
    }

    /** Records the latency from the label's timer start until now; without a start, nothing. */
    public void stopTimer(ChannelEvent label) {
        Long start = timers.remove(label);
        if (start != null) {
            record(label.event, "latency", (SystemClock.elapsedRealtime() - start) + " ms", null);
        }
    }

    /** Stops the label's timer without recording. */
    public void cancelTimer(ChannelEvent label) {
        timers.remove(label);
    }

    /** Records the runtime's heap: used, total and maximum. */
    public void snapshotMemory(ChannelEvent label) {
        Runtime runtime = Runtime.getRuntime();
        long total = runtime.totalMemory();
        record(label.event, "memory", "used " + (total - runtime.freeMemory()) / 1024 + " KB of "
                + total / 1024 + " KB, max " + runtime.maxMemory() / 1024 + " KB", null);
    }

    /** Records the duration from start to end (elapsed realtime, ms). */
    public void post(ChannelEvent label, Long start, long end, MetricExtension extension) {
        record(label.event, "duration", (end - start) + " ms", extension);
    }

    @Override
    public void transmit(JankMetric metric) {
        JankStats stats = metric.stats;
        StringBuilder values = new StringBuilder().append(stats.totalFrames).append(" frames, ")
                .append(stats.droppedFrames).append(" dropped, ").append(stats.frozenFrames)
                .append(" frozen");
        for (JankFrame frame : stats.frames) {
            values.append(", bucket ").append(frame.bucket).append(": ").append(frame.count)
                    .append(" up to ").append(frame.maxDuration).append(" ms");
        }
        record(metric.eventName, "jank", values.toString(), metric.extension);
    }

    private void record(String label, String metric, String values, MetricExtension extension) {
        FutureSupplier<?> accounts = accountProvider;
        if (accounts == null) {
            return;
        }
        Object account = null;
        try {
            account = accounts.getFuture().get();
        } catch (Exception e) {
            // No account then.
        }
        StringBuilder text = new StringBuilder(metric).append(" \"").append(label)
                .append("\" account ")
                .append(account instanceof Result ? ((Result<?>) account).orNull() : "none")
                .append(": ").append(values);
        if (extension != null) {
            text.append(", extension <");
            for (byte b : extension.toByteArray()) {
                text.append(String.format("%02x", b));
            }
            text.append('>');
        }
        Log.i("Primes", text.toString());
    }
}
