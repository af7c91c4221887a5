/*
 * Wraps the one review the server returns after a reply, as protobuf nano field 1. mergeFrom fills
 * it from the wire, writeTo writes it only when it is set, and computeSerializedSize counts
 * exactly those bytes, so the two stay in step.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The review as stored with its new reply. */
public final class ReplyResponse extends MessageNano {
  public Review review;

  @Override
  public ReplyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; a review already present is merged into, not
        // replaced.
        case 10:
          input.readMessage(review = review == null ? new Review() : review);
          break;
        default:
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (review != null) {
      output.writeMessage(1, review);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (review != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, review);
    }
    return size;
  }
}
