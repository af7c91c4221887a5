/*
 * Reads and writes a page of reviews in protobuf wire form. mergeFrom appends each field-1 message
 * to review and takes field 2 as nextPageToken, while writeTo and computeSerializedSize emit the
 * same two fields in the same order and leave out an empty token.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** A page of reviews, with the token of the next page (empty on the last). */
public final class ReviewsResponse extends MessageNano {
  public Review[] review = new Review[0];
  public String nextPageToken = "";

  @Override
  public ReviewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited: the array grows by one slot per review, so three
        // reviews copy it three times.
        case 10:
          review = Arrays.copyOf(review, review.length + 1);
          input.readMessage(review[review.length - 1] = new Review());
          break;
        case 18:
          nextPageToken = input.readString();
          break;
        default:
          // skipField returns false on an end-group tag, which ends this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Review element : review) {
      output.writeMessage(1, element);
    }
    if (!nextPageToken.isEmpty()) {
      output.writeString(2, nextPageToken);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Review element : review) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    if (!nextPageToken.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, nextPageToken);
    }
    return size;
  }
}
