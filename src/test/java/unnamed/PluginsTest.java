/*
 * Drives the plugins' method and message channels with text commands through Plugins.send and
 * checks the text replies. It covers the device ID read from secure settings, the two crash calls,
 * and proxy settings built from the JVM's proxy system properties. Each test makes its own
 * Plugins, and the proxy test restores the system properties it changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plugins' jobs, each through the engine stand-in as the plugins' start joins them. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
  private final Plugins dart = new Plugins();

  @Test
  public void androidIdIsReadFromTheDevice() throws Exception {
    String call = "call plugins.play.console.mobile/android_id getAndroidId";
    // With no ID stored in the secure settings, the reply is 0.
    assertEquals("success 0", dart.send(call));
    Settings.Secure.putString(
        RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID,
        "0123456789abcdef");
    // The stored ID is read as a hexadecimal number: 0x0123456789abcdef is 81985529216486895.
    assertEquals("success 81985529216486895", dart.send(call));
    assertEquals(
        "not implemented", dart.send("call plugins.play.console.mobile/android_id getSerial"));
  }

  @Test
  public void crashCallsReplyAnErrorOrThrowUpToTheHost() throws Exception {
    assertEquals(
        "error error: This is debug crash.",
        dart.send("call plugins.flutter.io/crash_info crashAppDebug"));
    // crashApp gives no reply. The DartCrashException carrying the given report URL propagates out
    // of the channel to the host.
    assertEquals(
        "Error up to the host: DartCrashException: DartCrashException: https://example.com/1",
        dart.send(
            "call plugins.flutter.io/crash_info crashApp"
                + " {\"crashReportUrl\": \"https://example.com/1\"}"));
  }

  @Test
  public void proxyReplyComesFromTheJvmProxyProperties() throws Exception {
    String message = "message plugins.play.console.mobile/proxy_settings ProxyConfigCodec null";
    // A copy is kept so the finally block can put back every property this test clears or sets,
    // leaving later tests unaffected.
    Properties saved = (Properties) System.getProperties().clone();
    try {
      for (String key :
          List.of("https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort")) {
        System.clearProperty(key);
      }
      assertEquals("reply [null]", dart.send(message));
      System.setProperty("http.proxyHost", "proxy.example");
      System.setProperty("http.proxyPort", "3128");
      assertEquals("reply [ProxyConfig{host=\"proxy.example\", port=3128}]", dart.send(message));
      System.setProperty("https.proxyHost", "secure.example");
      // A non-numeric HTTPS port makes the reply an error list led by the exception text and its
      // class name instead of a config.
      System.setProperty("https.proxyPort", "none");
      assertTrue(
          dart.send(message)
              .startsWith(
                  "reply [\"java.lang.NumberFormatException: For input string: \"none\"\","
                      + " \"NumberFormatException\", \"Cause: null, Stacktrace:"));
    } finally {
      System.setProperties(saved);
    }
  }
}
