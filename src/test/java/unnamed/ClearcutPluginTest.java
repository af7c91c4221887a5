/*
 * Sends Clearcut log calls through Plugins and checks the lines the plugin writes under the log
 * tag ClearcutLogger. It then sends a call that lacks isDeidentified.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The Clearcut plugin's job through the engine stand-in, as the plugins' start joins it. */
@RunWith(RobolectricTestRunner.class)
public class ClearcutPluginTest {
  /**
   * A new Plugins for each test, so each test starts with a freshly attached engine.
   */
  private final Plugins dart = new Plugins();

  @Test
  public void loggedEventsCarryWhatTheCallGave() throws Exception {
    // The shared start of every call; each send appends the rest of the arguments and the closing
    // brace.
    String log = "call plugins.flutter.io/clearcut log {\"logSourceEnum\": \"APP\", ";
    assertEquals(
        "success null",
        dart.send(
            log
                + "\"productId\": 42, \"productIdOrigin\": 1, \"accountId\": \"a@example.com\","
                + " \"logMessage\": <0801>, \"isDeidentified\": false,"
                + " \"clientVisualElements\": <1002>, \"eventCode\": 7}"));
    // With no productId, origin, visual elements or event code, those places log as null and the
    // origin is left out.
    assertEquals(
        "success null",
        dart.send(
            log
                + "\"accountId\": \"a@example.com\", \"logMessage\": <0802>,"
                + " \"isDeidentified\": true}"));
    assertEquals(
        List.of(
            "APP a@example.com 7 CAE= product 42 (origin 1) elements EAI=",
            "APP null null CAI= product null elements null"),
        ShadowLog.getLogsForTag("ClearcutLogger").stream()
            .map(entry -> entry.msg)
            .collect(Collectors.toList()));
    // A missing isDeidentified makes unboxing fail, and that failure comes back as an error reply
    // with code error instead of escaping the handler.
    assertTrue(
        dart.send(log + "\"logMessage\": <08>}")
            .startsWith("error error: Cannot invoke \"java.lang.Boolean.booleanValue()\""));
  }
}
