/*
 * Stands in for the Flutter engine, without the Dart VM that runs an app's Dart code: its plugin
 * registry, which attaches each plugin it is given, and the activity-aware ones to the activity,
 * and its messenger between the plugins and the Dart side. The Dart side sends with
 * handleMessageFromDart and takes what the plugins send through {@link #dart}.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FlutterEngine implements BinaryMessenger {
  /** The Dart side's end of the messenger. */
  public interface Dart {
    /** A message a plugin sent on the channel; the reply takes Dart's answer. */
    void onMessage(String channel, ByteBuffer message, BinaryReply reply);
  }

  /** The Dart side; with none set, Dart listens on no channel and answers null. */
  public Dart dart = (channel, message, reply) -> reply.reply(null);

  private final Map<String, Receiver> receivers = new ConcurrentHashMap<>();
  private final List<FlutterPlugin> plugins = new ArrayList<>();
  private final FlutterPlugin.FlutterPluginBinding binding;
  private ActivityPluginBinding activityBinding;

  public FlutterEngine(Context context) {
    binding =
        new FlutterPlugin.FlutterPluginBinding(
            context.getApplicationContext(), this, new FlutterRenderer());
  }

  /** Attaches the plugin as the registrant's add does, an activity-aware one to the activity. */
  public void add(FlutterPlugin plugin) {
    plugins.add(plugin);
    plugin.onAttachedToEngine(binding);
    if (activityBinding != null && plugin instanceof ActivityAware) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  /** Attaches the activity-aware plugins to the activity that shows the Flutter UI. */
  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }
  }

  /** Hands a new intent of the activity to the plugins' listeners. */
  public boolean onNewIntent(Intent intent) {
    return activityBinding != null && activityBinding.onNewIntent(intent);
  }

  /**
   * Hands a message from Dart to the handler set for the channel, on its task queue where it has
   * one; the reply takes the handler's answer, or null where no handler is set. What the handler
   * throws on the calling thread goes on up.
   */
  public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    Receiver receiver = receivers.get(channel);
    if (receiver == null) {
      reply.reply(null);
      return;
    }
    ByteBuffer sent = carry(message);
    Runnable delivery =
        () -> receiver.handler.onMessage(sent, answer -> reply.reply(carry(answer)));
    if (receiver.queue == null) {
      delivery.run();
    } else {
      receiver.queue.execute(delivery);
    }
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    dart.onMessage(
        channel, carry(message), answer -> {
          if (callback != null) {
            callback.reply(carry(answer));
          }
        });
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    if (handler == null) {
      receivers.remove(channel);
    } else {
      receivers.put(channel, new Receiver(handler, (BackgroundQueue) taskQueue));
    }
  }

  @Override
  public TaskQueue makeBackgroundTaskQueue() {
    return new BackgroundQueue();
  }

  /** The bytes of a message, up to its position, in a new buffer read from the start. */
  private static ByteBuffer carry(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    ByteBuffer copy = ByteBuffer.allocateDirect(message.position());
    return copy.put(message.duplicate().flip()).flip();
  }

  private static final class BackgroundQueue implements TaskQueue, Executor {
    private final Executor thread =
        Executors.newSingleThreadExecutor(
            task -> {
              Thread thread = new Thread(task, "flutter-background");
              thread.setDaemon(true);
              return thread;
            });

    @Override
    public void execute(Runnable task) {
      thread.execute(task);
    }
  }

  private static final class Receiver {
    final BinaryMessageHandler handler;
    final BackgroundQueue queue;

    Receiver(BinaryMessageHandler handler, BackgroundQueue queue) {
      this.handler = handler;
      this.queue = queue;
    }
  }
}
