/*
 * Requests a review flow through Plugins, which attaches an activity, and through a bare engine
 * that has none. It checks the status that each reply carries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app review plugin's job through the engine stand-in, as the plugins' start joins it. */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewPluginTest {
  /**
   * A message line: the channel, the codec's name as listed in Plugins.CODECS, and a null value.
   */
  private static final String REQUEST =
      "message plugins.flutter.io/in_app_review ReviewResultCodec null";

  @Test
  public void reviewFlowRunsOnTheActivityAndRepliesItsStatus() throws Exception {
    // With an activity, the reply holds status 1.
    assertEquals("reply [ReviewResult{status=1}]", new Plugins().send(REQUEST));
  }

  @Test
  public void requestWithoutAnActivityRepliesStatusTwo() {
    FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    engine.add(
        new InAppReviewPlugin(
            ReviewClient::new, PluginExecutors.BACKGROUND_EXECUTOR, new MainThreadExecutor()));
    AtomicReference<Object> reply = new AtomicReference<>();
    engine.handleMessageFromDart(
        InAppReviewMessages.CHANNEL,
        ReviewResultCodec.instance.encodeMessage(null),
        answer -> reply.set(ReviewResultCodec.instance.decodeMessage(answer)));
    // The reply decodes as a list whose first item is the result.
    assertEquals(2, ((ReviewResult) ((List<?>) reply.get()).get(0)).status);
  }
}
