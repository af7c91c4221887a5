/*
 * Runs a bidirectional stream through the Cronet plugin against the local API server and checks
 * the events sent to Dart, then cancels a second stream. Listening first makes Plugins decode the
 * event channel's messages as envelopes. Each stream then goes through new, start, and write or
 * cancel, using the handle that new returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Cronet plugin's streams, through the engine stand-in as the plugins' start joins them. */
@RunWith(RobolectricTestRunner.class)
public class CronetPluginTest {
  private static final String CRONET = "call plugins.flutter.io/cronet ";
  private final Plugins dart = new Plugins();

  @Test
  public void streamSendsItsBodyToTheServerAndTellsDartTheResponse() throws Exception {
    assertEquals("success null", dart.send("listen plugins.flutter.io/cronet_event"));
    assertEquals("success null", dart.send(CRONET + "method_init {\"proto_payload\": <>}"));
    // Handles count up from 1 for each Plugins; send replaces $api with the server's address.
    assertEquals(
        "success 1",
        dart.send(
            CRONET
                + "new_bidirectional_stream {\"url\": \"$api/developers/501/pins\", \"headers\":"
                + " {\"Authorization\": \"Bearer token-developer@example.com\"}}"));
    assertEquals("success null", dart.send(CRONET + "method_stream_start {\"stream_handle\": 1}"));
    // The body pins app 7003 (field 1, varint db36); the server answers the pinned apps, 7002 and
    // 7003 (08da36 08db36).
    assertEquals(
        "success null",
        dart.send(
            CRONET
                + "method_stream_write {\"stream_handle\": 1, \"stream_data\": <08db36>,"
                + " \"is_end_of_stream\": true}"));
    String told = awaitEvent("event_success");
    // Cuts each event line down to its name plus a space, so a line holding "event_stream_ready"
    // leaves "stream_ready ".
    String events = told.replaceAll("(?s).*?\"stream_event\": \"event_(\\w+)\"[^\n]*", "$1 ");
    // The body may be read in one piece or several, hence the repeat.
    assertTrue(
        events.matches(
            "stream_ready write_completed response_headers_received (read_completed )+success "));
    assertTrue(told.contains("[\"HTTP/1.1 200 OK\"]"));
    // Body bytes print as hex ending in >, so this matches the end of the answer.
    assertTrue(told.contains("08da3608db36>"));

    // The second stream gets the next handle, 2.
    assertEquals(
        "success 2",
        dart.send(CRONET + "new_bidirectional_stream {\"url\": \"$api/\", \"headers\": {}}"));
    dart.send(CRONET + "method_stream_start {\"stream_handle\": 2}");
    dart.send(CRONET + "method_stream_cancel {\"stream_handle\": 2}");
    // Cancelling a started stream reports event_cancelled with that stream's handle.
    assertTrue(awaitEvent("event_cancelled").contains("\"event_cancelled\", \"stream_handle\": 2"));
  }

  /** What came to Dart, one a line, once it holds the event (or after 20 quiet spells). */
  private String awaitEvent(String event) throws InterruptedException {
    // Each settle idles for up to 5 s, so this waits at most 20 rounds.
    for (int i = 0; i < 20 && !String.join("\n", dart.toDart).contains(event); i++) {
      dart.settle();
    }
    return String.join("\n", dart.toDart);
  }
}
