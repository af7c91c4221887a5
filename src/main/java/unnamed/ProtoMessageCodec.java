package unnamed;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

/** Codec for proto message based method call arguments. */
public final class ProtoMessageCodec implements MessageCodec {

  final Parser parser;

  public ProtoMessageCodec(Parser parser) {
    this.parser = parser;
  }

  /**
   * A null buffer decodes to null. Bytes that fail to parse also decode to null instead of
   * throwing.
   */
  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    int remaining = message.remaining();
    byte bytes[];
    int offset;
    // Array-backed buffers are parsed in place, starting at the current position. Other buffers are first
    // copied into a new array.
    if (message.hasArray()) {
      bytes = message.array();
      offset = message.arrayOffset() + message.position();
    } else {
      bytes = new byte[remaining];
      message.get(bytes);
      offset = 0;
    }
    Object value;
    try {
      value = parser.parseFrom(bytes, offset, remaining);
    } catch (InvalidProtocolBufferException e) {
      value = null;
    }
    return value;
  }

  @Override
  public ByteBuffer encodeMessage(Object value) {
    MessageLite message = (MessageLite) value;
    if (message == null) {
      return null;
    }
    // Flutter's messenger expects direct buffers, so the message is encoded into one sized to its
    // serialized length.
    ByteBuffer directBuffer = ByteBuffer.allocateDirect(message.getSerializedSize());
    directBuffer.put(message.toByteArray());
    return directBuffer;
  }
}
