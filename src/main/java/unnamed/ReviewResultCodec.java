/*
 * Encodes a ReviewResult as type byte 128 followed by a one-element list holding the status index,
 * and decodes it back. Other types go through the standard codec.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Codec that encodes {@link ReviewResult} values as lists. */
public final class ReviewResultCodec extends StandardMessageCodec {

  /** Single instance of this convertor. */
  public static final ReviewResultCodec instance = new ReviewResultCodec();

  private ReviewResultCodec() {}

  @Override
  protected final Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      // Casting 128 to byte gives -128, and that matches the low byte that write(128) puts on the
      // stream.
      case (byte) 128:
        {
          ArrayList list = (ArrayList) readValue(buffer);
          ReviewResult reviewResult = new ReviewResult();
          Object statusIndex = list.get(0);
          // A status of 0 means unset; otherwise the encoded index is status - 1.
          reviewResult.status =
              statusIndex != null ? (new int[] {1, 2, 3, 4})[((Integer) statusIndex).intValue()] : 0;
          return reviewResult;
        }
      default:
        return super.readValueOfType(type, buffer);
    }
  }

  @Override
  protected final void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof ReviewResult) {
      stream.write(128);
      ReviewResult reviewResult = (ReviewResult) value;
      ArrayList<Object> list = new ArrayList<>(1);
      int status = reviewResult.status;
      Integer statusIndex;
      // For example, status 3 is written as index 2, and status 0 is written as null.
      if (status == 0) {
        statusIndex = null;
      } else {
        statusIndex = status - 1;
      }
      list.add(statusIndex);
      writeValue(stream, list);
    } else {
      super.writeValue(stream, value);
    }
  }
}
