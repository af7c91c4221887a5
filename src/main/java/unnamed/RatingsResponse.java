/*
 * Holds one app's star counts and average in protobuf wire form: mergeFrom reads fields by tag
 * until the input ends, and writeTo and computeSerializedSize walk the same fields under the same
 * conditions, so the computed size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The ratings of one app: how many of each star, one to five, and their average. */
public final class RatingsResponse extends MessageNano {
  public long[] starCounts = new long[0];
  public double averageRating;

  @Override
  public RatingsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; each occurrence appends one count, so the counts keep
        // their wire order.
        case 8:
          starCounts = Arrays.copyOf(starCounts, starCounts.length + 1);
          starCounts[starCounts.length - 1] = input.readInt64();
          break;
        // Tag 17 is field 2 as a fixed 64-bit double.
        case 17:
          averageRating = input.readDouble();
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
    for (long element : starCounts) {
      output.writeInt64(1, element);
    }
    // A zero average is not written, and a reader then keeps its default of 0.
    if (averageRating != 0) {
      output.writeDouble(2, averageRating);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (long element : starCounts) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, element);
    }
    if (averageRating != 0) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, averageRating);
    }
    return size;
  }
}
