/*
 * Holds a developer's reply, with the app id, review id and text, in protobuf wire form; mergeFrom
 * reads fields by tag until tag 0, and writeTo and computeSerializedSize apply the same skip
 * rules, so the size fits the bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** A developer's reply to a review. */
public final class ReplyRequest extends MessageNano {
  public long appId;
  public String reviewId = "";
  public String text = "";

  @Override
  public ReplyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3 as length-delimited
        // strings.
        case 8:
          appId = input.readInt64();
          break;
        case 18:
          reviewId = input.readString();
          break;
        case 26:
          text = input.readString();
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
    // A zero id or an empty string isn't written, and a reader gets the same default back.
    if (appId != 0) {
      output.writeInt64(1, appId);
    }
    if (!reviewId.isEmpty()) {
      output.writeString(2, reviewId);
    }
    if (!text.isEmpty()) {
      output.writeString(3, text);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (appId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, appId);
    }
    if (!reviewId.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, reviewId);
    }
    if (!text.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, text);
    }
    return size;
  }
}
