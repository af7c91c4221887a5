/*
 * A nano protobuf message with one int32 field, number 1, holding the state; merging reads it, and
 * writing and sizing emit it only when it is nonzero.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** What the device knows of a review's handling. */
public final class ReviewStatus extends MessageNano {
  public int state;

  @Override
  public ReviewStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0, a varint: (1 << 3) | 0.
        case 8:
          state = input.readInt32();
          break;
        default:
          // Any other field is skipped; skipField returns false at an end-group tag, which ends
          // this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero is the default and is not written, so an empty message reads back as state 0.
    if (state != 0) {
      output.writeInt32(1, state);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, state);
    }
    return size;
  }
}
