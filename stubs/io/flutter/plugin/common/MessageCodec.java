// Stands in for the Flutter engine's MessageCodec: a channel's messages to bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
  /** The message's bytes, up to the buffer's position; null for null. */
  ByteBuffer encodeMessage(T message);

  /** The message in the bytes from the buffer's position on; null for null. */
  T decodeMessage(ByteBuffer message);
}
