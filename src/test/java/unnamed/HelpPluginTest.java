/*
 * Sends help launch calls through Plugins and inspects the intent the plugin starts. It then runs
 * the plugin alone on an engine that has no activity. The first launch builds a help object from
 * the context, account, theme, product values and feedback log. The second, with opening and
 * contact modes, builds an in-product help extra instead.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.InProductHelp;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help plugin's job through the engine stand-in, as the plugins' start joins it. */
@RunWith(RobolectricTestRunner.class)
public class HelpPluginTest {
  private static final String HELP = "call plugins.flutter.io/help launch ";

  @Test
  public void helpCallStartsTheHelpIntentWithTheHelpItBuilt() throws Exception {
    Plugins dart = new Plugins();
    assertEquals(
        "success null",
        dart.send(
            HELP
                + "{\"helpContext\": \"reviews\", \"accountInUse\": \"a@example.com\","
                + " \"themeMode\": \"themeModeDark\","
                + " \"helpProductSpecificValues\": {\"app\": \"7\"}, \"feedbackLog\": \"log\"}"));
    // The next intent the device recorded as started; null once none are left.
    Intent started = Plugins.startedActivity();
    assertEquals("com.google.android.gms.googlehelp.HELP", started.getAction());
    GoogleHelp help = started.getParcelableExtra("EXTRA_GOOGLE_HELP");
    assertEquals("reviews", help.helpContext);
    assertEquals("a@example.com", help.account.name);
    // themeModeDark arrives as theme 2.
    assertEquals(2, help.themeSettings.theme);
    assertEquals(Map.of("app", "7"), help.productSpecificValues);
    // The feedback log becomes the first file of the error report, as bytes.
    assertArrayEquals("log".getBytes(), help.errorReport.options.files.get(0).contents);

    dart.send(HELP + "{\"openingMode\": 1, \"directContact\": 1, \"symptom\": \"no_data\"}");
    InProductHelp inProductHelp =
        Plugins.startedActivity().getParcelableExtra("EXTRA_IN_PRODUCT_HELP");
    // openingMode 1 with directContact 1 gives contact mode 3.
    assertEquals(3, inProductHelp.contactMode);
    assertEquals("no_data", inProductHelp.symptom);
  }

  @Test
  public void callWithoutAnActivityRepliesNullAndStartsNothing() {
    FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    engine.add(new HelpPlugin());
    // Starts as "none", so a null afterwards shows that a reply did come and carried a null
    // result.
    AtomicReference<Object> reply = new AtomicReference<>("none");
    // Only this plugin handles the call, on an engine never attached to an activity.
    engine.handleMessageFromDart(
        "plugins.flutter.io/help",
        StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("launch", null)),
        answer -> reply.set(StandardMethodCodec.INSTANCE.decodeEnvelope(answer)));
    assertNull(reply.get());
    // Nothing was started.
    assertNull(Plugins.startedActivity());
  }
}
