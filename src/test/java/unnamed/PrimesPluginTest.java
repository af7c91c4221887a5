/*
 * Exercises the Primes channel on Robolectric's controlled clock: latency timers, a duration since
 * process start, custom startup timestamps and the debug panel. Measurements are checked through
 * the lines logged under the Primes tag, each naming the account set first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

/** The Primes plugin's jobs, through the engine stand-in as the plugins' start joins them. */
@RunWith(RobolectricTestRunner.class)
public class PrimesPluginTest {
  private static final String PRIMES = "call plugins.flutter.io/primes ";
  private final Plugins dart = new Plugins();

  @Test
  public void metricsAreMeasuredOnTheClockForTheAccount() throws Exception {
    dart.send(PRIMES + "set_account {\"accountName\": \"dev@example.com\"}");
    dart.send(PRIMES + "start_latency_timer {\"label\": \"load_apps\"}");
    ShadowSystemClock.advanceBy(Duration.ofMillis(250));
    dart.send(PRIMES + "stop_latency_timer {\"label\": \"load_apps\"}");
    dart.send(PRIMES + "start_latency_timer {\"label\": \"load_apps\"}");
    // Cancelling drops the running timer, so the stop after it logs nothing and only the 250 ms
    // latency appears below.
    dart.send(PRIMES + "cancel_latency_timer {\"label\": \"load_apps\"}");
    dart.send(PRIMES + "stop_latency_timer {\"label\": \"load_apps\"}");
    // Moving the process start 1500 ms before now makes the recorded duration 1500.
    ShadowProcess.setStartElapsedRealtime(SystemClock.elapsedRealtime() - 1500);
    assertEquals(
        "success 1500",
        dart.send(PRIMES + "recordDurationSinceProcessCreation {\"label\": \"startup\"}"));
    assertEquals(
        List.of(
            "latency \"load_apps\" account dev@example.com: 250 ms",
            "duration \"startup\" account dev@example.com: 1500 ms"),
        ShadowLog.getLogsForTag("Primes").stream()
            .map(item -> item.msg)
            .collect(Collectors.toList()));
    // snapshot_memory with this label is answered with an error, not a measurement.
    assertEquals(
        "error error: Missing NoPII label",
        dart.send(PRIMES + "snapshot_memory {\"label\": \"dev@example.com\"}"));
    dart.send(PRIMES + "show_debug_panel");
    // show_debug_panel starts the DebugPanel activity, seen through the intent
    // Plugins.startedActivity returns.
    assertEquals(
        DebugPanel.class.getName(), Plugins.startedActivity().getComponent().getClassName());
  }

  @Test
  public void customStartupEventsCountOnlyBeforeStartupCompletes() throws Exception {
    dart.send(PRIMES + "onCustomStartupEvent {\"customTimestampIdentifier\": 7}");
    long first = SystemClock.elapsedRealtime();
    ShadowSystemClock.advanceBy(Duration.ofMillis(40));
    // A repeat of identifier 7 forty milliseconds later keeps the first timestamp.
    dart.send(PRIMES + "onCustomStartupEvent {\"customTimestampIdentifier\": 7}");
    assertEquals("success {7: " + first + "}", dart.send(PRIMES + "onStartupComplete"));
    // Events after onStartupComplete are ignored, so identifier 8 never appears in the map.
    dart.send(PRIMES + "onCustomStartupEvent {\"customTimestampIdentifier\": 8}");
    assertEquals("success {7: " + first + "}", dart.send(PRIMES + "onStartupComplete"));
  }
}
