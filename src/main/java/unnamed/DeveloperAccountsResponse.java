/*
 * Reads and writes the developer entries as repeated field 1. mergeFrom appends each entry it
 * reads. writeTo and computeSerializedSize walk the same array, so the size matches what is
 * written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The developer accounts a user can see. */
public final class DeveloperAccountsResponse extends MessageNano {
  public DeveloperEntry[] developers = new DeveloperEntry[0];

  @Override
  public DeveloperAccountsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Tag 10 is field 1, length-delimited (1<<3|2). Each entry grows the array by one copy,
          // keeping the entries already read. Reading three entries copies the array three times,
          // giving lengths 1, 2 and 3.
          developers = Arrays.copyOf(developers, developers.length + 1);
          input.readMessage(developers[developers.length - 1] = new DeveloperEntry());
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
    for (DeveloperEntry element : developers) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (DeveloperEntry element : developers) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }
}
