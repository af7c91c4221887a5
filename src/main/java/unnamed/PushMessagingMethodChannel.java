/*
 * Lets calls toward Dart be issued before a Flutter MethodChannel exists. Without a channel,
 * invokeMethod and sendRequest queue a runnable and call start() on the session provider's engine
 * starter; setChannel later runs the queue in order and clears it. With a channel, the work is
 * posted to the main looper's handler instead. These three methods are synchronized on the
 * instance, so queueing and draining never interleave.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class PushMessagingMethodChannel {
  private static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingMethodChannel");
  public final Handler mainHandler;
  public MethodChannel channel;
  private final Result sessionProvider;
  private final ArrayList pendingCalls;

  public PushMessagingMethodChannel(Context context, Result sessionProvider) {
    this.pendingCalls = new ArrayList();
    mainHandler = new Handler(context.getMainLooper());
    this.sessionProvider = sessionProvider;
  }

  public final synchronized void invokeMethod(String method, Object argument) {
    if (channel != null) {
      mainHandler.post(new DispatchRunnable((Object) this, (Object) method, argument, 9, (short[]) null));
      return;
    }

    logger.atInfo().with(LogKeys.TAG, "pushmessaging.methodutl").withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingMethodChannel", "invokeMethod", 63, "PushMessagingMethodChannel.java").log("Queuing up callback (%s) until registerCallbacks is called.", method);
    ((EngineStarter)((Result) sessionProvider).value).start();
    pendingCalls.add(new DispatchRunnable((Object) this, (Object) method, argument, 10, (short[]) null));
  }

  synchronized final void setChannel(MethodChannel channel) {
    this.channel = channel;
    // A null channel leaves the queue untouched, so queued calls wait for the next non-null
    // channel.
    if (channel == null) {
      return;
    } else {
      ArrayList pendingCalls = this.pendingCalls;
      int i = 0;
      // Queued runnables are run directly on the calling thread, in the order they were added.
      for (int j = pendingCalls.size(); i < j; ++i) {
        ((Runnable)pendingCalls.get(i)).run();
      }

      pendingCalls.clear();
      return;
    }
  }

  final synchronized Future sendRequest(Object argument) {
    if (channel != null) {
      OutcomeResult result = new OutcomeResult();
      mainHandler.post(new ChannelRequestRunnable(this, argument, result, 4));
      // The caller receives the future before the posted request has run.
      return result.outcomes;
    }

    OutcomeResult result = new OutcomeResult();
    Result sessionProvider = this.sessionProvider;
    pendingCalls.add(new DispatchRunnable(this, argument, result, 12));
    ((EngineStarter)((Result) sessionProvider).value).start();
    return result.outcomes;
  }
}
