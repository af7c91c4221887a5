/*
 * Stands in for the Flutter engine's StandardMethodCodec: method calls and their replies in the
 * standard encoding. A call is its method name and arguments; a reply is the byte 0 and the
 * result, or the byte 1 and the error's code, message and details.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec {
  public static final StandardMethodCodec INSTANCE =
      new StandardMethodCodec(StandardMessageCodec.INSTANCE);

  private final StandardMessageCodec messageCodec;

  private StandardMethodCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  public ByteBuffer encodeMethodCall(MethodCall call) {
    return encode(-1, call.method, call.arguments);
  }

  public MethodCall decodeMethodCall(ByteBuffer message) {
    message.order(ByteOrder.LITTLE_ENDIAN);
    Object method = messageCodec.readValue(message);
    Object arguments = messageCodec.readValue(message);
    if (!(method instanceof String) || message.hasRemaining()) {
      throw new IllegalArgumentException("Method call corrupted");
    }
    return new MethodCall((String) method, arguments);
  }

  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return encode(0, result);
  }

  /** An error reply; a Throwable as details goes as its stack trace. */
  public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
    return encode(
        1,
        code,
        message,
        details instanceof Throwable ? Log.getStackTraceString((Throwable) details) : details);
  }

  /** The result in a reply; an error reply throws its error. */
  public Object decodeEnvelope(ByteBuffer envelope) throws FlutterException {
    envelope.order(ByteOrder.LITTLE_ENDIAN);
    byte kind = envelope.get();
    Object value = messageCodec.readValue(envelope);
    if (kind == 0 && !envelope.hasRemaining()) {
      return value;
    }
    if (kind == 1) {
      Object message = messageCodec.readValue(envelope);
      Object details = messageCodec.readValue(envelope);
      if (value instanceof String
          && (message == null || message instanceof String)
          && !envelope.hasRemaining()) {
        throw new FlutterException((String) value, (String) message, details);
      }
    }
    throw new IllegalArgumentException("Envelope corrupted");
  }

  /** The envelope byte, if any (not -1), and the values. */
  private ByteBuffer encode(int envelope, Object... values) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    if (envelope >= 0) {
      stream.write(envelope);
    }
    for (Object value : values) {
      messageCodec.writeValue(stream, value);
    }
    return StandardMessageCodec.toBuffer(stream);
  }
}
