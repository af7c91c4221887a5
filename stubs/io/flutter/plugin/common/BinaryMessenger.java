/*
 * Stands in for the Flutter engine's BinaryMessenger: carries encoded messages between Dart and the
 * plugins on named channels. A message is the bytes written to a buffer, up to its position.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  /** A serial queue on a background thread, for a channel's handler. */
  TaskQueue makeBackgroundTaskQueue();

  /** Sends a message to Dart on the channel; the callback, where given, takes Dart's reply. */
  void send(String channel, ByteBuffer message, BinaryReply callback);

  /**
   * Sets the handler of Dart's messages on the channel, run on the task queue where one is given,
   * or removes it for null.
   */
  void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);

  /** Where a handler runs; made by the messenger. */
  interface TaskQueue {}

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  interface BinaryReply {
    /** The reply, null for none. */
    void reply(ByteBuffer reply);
  }
}
