/*
 * Reports GrowthKit events through Plugins and checks when a promotion is rendered. Each event
 * call returns whether a promotion showed. The plugin calls renderPromo on Dart once, and only
 * after setReadyForPromo allows it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The GrowthKit plugin's job through the engine stand-in, as the plugins' start joins it. */
@RunWith(RobolectricTestRunner.class)
public class GrowthKitPluginTest {
  private static final String GROWTHKIT = "call plugins.flutter.io/growthkit ";
  private static final String EVENT = GROWTHKIT + "reportClearCutEvent"
      + " {\"logSource\": 1212, \"eventCode\": %d, \"accountName\": \"developer@example.com\"}";

  @Test
  public void theTriggeredPromotionRendersOnceWhenTheAppIsReady() throws Exception {
    Plugins dart = new Plugins();
    // Event 9 shows nothing here.
    assertEquals("success false", dart.send(String.format(EVENT, 9)));
    dart.send(GROWTHKIT + "setReadyForPromo {\"canShowPromo\": false}");
    // Event 7 is held back while the app is not ready.
    assertEquals("success false", dart.send(String.format(EVENT, 7)));
    dart.send(GROWTHKIT + "setReadyForPromo {\"canShowPromo\": true}");
    assertEquals("success true", dart.send(String.format(EVENT, 7)));
    // The same event again shows nothing, since the promotion was already shown.
    assertEquals("success false", dart.send(String.format(EVENT, 7)));
    // The trigger time changes from run to run, so it is masked before comparing.
    List<String> rendered = dart.toDart.stream()
        .filter(sent -> sent.startsWith("call renderPromo"))
        .map(sent -> sent.replaceAll("\"triggerTimeMillis\": \\d+", "\"triggerTimeMillis\": T"))
        .collect(Collectors.toList());
    assertEquals(List.of("call renderPromo {\"accountName\": \"developer@example.com\","
        + " \"triggerTimeMillis\": T, \"promotion\": <>}"), rendered);
  }
}
