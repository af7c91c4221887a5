/*
 * Tests PushMessagingHandler.handle, which blocks its caller until Dart answers shouldIntercept
 * over the push_messaging method channel. The dispatcher needs a channel, which init supplies. A
 * push arriving earlier makes it start an engine through the EngineStarter and holds the call
 * until the channel is set. Dart's replies are faked by replacing the engine's dart callback with
 * one that checks the call and replies with a fixed envelope.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The push library asks Dart, through the handler, whether to intercept each incoming push. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingHandlerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final FlutterEngine engine = new FlutterEngine(app);
  /**
   * Counts how many times the dispatcher asked for an engine to be started.
   */
  private int enginesStarted;
  private final PushMessagingMethodChannel dispatcher =
      new PushMessagingMethodChannel(app, Result.of((EngineStarter) () -> enginesStarted++));
  private final PushMessagingHandler handler =
      new PushMessagingHandler(app, new DevicePayloadStore(app.getSharedPreferences("push", 0)),
          new SessionTracker(), dispatcher, null, "push", null, null);
  private final PushMessage push =
      new PushMessage("thread", new MetricData("c", "s", "session", List.of()), 1L, 1, null);

  /** Dart answers shouldIntercept with the envelope. */
  private void dartAnswers(ByteBuffer envelope) {
    // Each call replaces the previous answer, so one test can try several replies in turn.
    engine.dart = (channel, message, reply) -> {
      MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(message);
      assertEquals("plugins.flutter.io/push_messaging shouldIntercept", channel + " " + call.method);
      reply.reply(envelope);
    };
  }

  /** Runs the library's blocking call off the main thread while the main looper runs. */
  private Object intercept() throws Exception {
    Future<Object> answer =
        Executors.newSingleThreadExecutor().submit(() -> handler.handle(new OwnerInfo(1L, "a", null), push));
    // Each round runs the main looper's pending tasks and then waits up to 10 ms for the answer;
    // 200 empty rounds fail the test.
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      try {
        return answer.get(10, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
        // Dart has not answered yet.
      }
    }
    throw new AssertionError("no answer");
  }

  private void init() {
    dispatcher.setChannel(new MethodChannel(engine, "plugins.flutter.io/push_messaging"));
  }

  @Test
  public void aPushBeforeInitWaitsAndIsInterceptedWhenDartSaysSo() throws Exception {
    dartAnswers(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(Map.of("a", false, "b", true)));
    Future<Object> answer =
        Executors.newSingleThreadExecutor().submit(() -> handler.handle(new OwnerInfo(1L, "a", null), push));
    // Polls up to 200 times, 5 ms apart, until the handler's call has asked for an engine.
    for (int i = 0; i < 200 && enginesStarted == 0; i++) {
      Thread.sleep(5);
    }
    assertEquals(1, enginesStarted);
    // Without a channel the call stays blocked; setting it lets the waiting query go to Dart.
    assertFalse(answer.isDone());
    init();
    // One true value among the answers, here under b, makes the push intercepted, so proceed is
    // false.
    assertFalse(((InterceptResult) answer.get(5, TimeUnit.SECONDS)).proceed);
  }

  @Test
  public void noTrueAnswerOrAnErrorLetsThePushThroughAndNotImplementedFails() throws Exception {
    init();
    dartAnswers(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(Map.of("a", false)));
    // With no true answer the push proceeds and the status stays UNKNOWN.
    InterceptResult result = (InterceptResult) intercept();
    assertTrue(result.proceed);
    assertSame(InterceptStatus.UNKNOWN, result.status);
    dartAnswers(StandardMethodCodec.INSTANCE.encodeErrorEnvelope("e", "failed", null));
    // An error reply also lets the push through.
    assertTrue(((InterceptResult) intercept()).proceed);
    // A null reply is a not-implemented answer. The handler then throws IllegalStateException,
    // which the future surfaces as ExecutionException.
    dartAnswers(null);
    ExecutionException e = assertThrows(ExecutionException.class, this::intercept);
    assertTrue(e.getCause() instanceof IllegalStateException);
    // A null owner is rejected at once on the calling thread.
    assertThrows(IllegalArgumentException.class, () -> handler.handle(null, push));
  }
}
