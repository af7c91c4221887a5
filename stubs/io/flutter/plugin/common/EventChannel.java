/*
 * Stands in for the Flutter engine's EventChannel: a stream of events from a plugin to Dart on a
 * named channel. Dart's "listen" call opens the stream through the handler and "cancel" closes it;
 * each event goes to Dart as a success reply in the method encoding.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class EventChannel {
  private final BinaryMessenger messenger;
  private final String name;
  private final StandardMethodCodec codec;
  private final BinaryMessenger.TaskQueue taskQueue;

  /** A channel whose handler runs on the task queue. */
  public EventChannel(
      BinaryMessenger messenger,
      String name,
      StandardMethodCodec codec,
      BinaryMessenger.TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
  }

  /** Sets the handler of Dart's listen and cancel calls, or removes it for null. */
  public void setStreamHandler(StreamHandler handler) {
    messenger.setMessageHandler(
        name, handler == null ? null : new IncomingStreamRequestHandler(handler), taskQueue);
  }

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  public interface EventSink {
    void success(Object event);
  }

  private final class IncomingStreamRequestHandler
      implements BinaryMessenger.BinaryMessageHandler {
    private final StreamHandler handler;
    /** The open stream's sink; a closed one sends nothing. */
    private volatile EventSink sink;

    IncomingStreamRequestHandler(StreamHandler handler) {
      this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
      MethodCall call = codec.decodeMethodCall(message);
      boolean listen = call.method.equals("listen");
      if (!listen && !call.method.equals("cancel")) {
        reply.reply(null);
        return;
      }
      try {
        if (sink != null) {
          sink = null;
          handler.onCancel(call.arguments);
        }
        if (listen) {
          sink =
              new EventSink() {
                @Override
                public void success(Object event) {
                  if (sink == this) {
                    messenger.send(name, codec.encodeSuccessEnvelope(event), null);
                  }
                }
              };
          handler.onListen(call.arguments, sink);
        }
        reply.reply(codec.encodeSuccessEnvelope(null));
      } catch (RuntimeException e) {
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    }
  }
}
