/*
 * Holds a list of title messages in protobuf wire form, read and written as the repeated field 1.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The titles of the requested apps. */
public final class ReleasesTitleList extends MessageNano {
  public ReleasesTitleData[] titles = new ReleasesTitleData[0];

  @Override
  public ReleasesTitleList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited: each occurrence grows the array by one and reads a
        // nested message into the new slot, so entries keep their wire order.
        case 10:
          titles = Arrays.copyOf(titles, titles.length + 1);
          input.readMessage(titles[titles.length - 1] = new ReleasesTitleData());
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
    // Each element goes out as its own field 1 record, in array order.
    for (ReleasesTitleData element : titles) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (ReleasesTitleData element : titles) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }
}
