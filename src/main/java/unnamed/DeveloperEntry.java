/*
 * Reads and writes one developer account as a protocol buffer message with an id (field 1, varint)
 * and a name and title (fields 2 and 3, strings). mergeFrom fills the fields from the wire, and
 * writeTo and computeSerializedSize turn them back, leaving out any field still at its default.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** One developer account. */
public final class DeveloperEntry extends MessageNano {
  public long id;
  public String name = "";
  public String title = "";

  @Override
  public DeveloperEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag gives 0 at the end of the input, which ends the merge; fields with other tags are
      // skipped rather than failing the read.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          id = input.readInt64();
          break;
        case 18:
          name = input.readString();
          break;
        case 26:
          title = input.readString();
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
    if (id != 0) {
      output.writeInt64(1, id);
    }
    if (!name.isEmpty()) {
      output.writeString(2, name);
    }
    if (!title.isEmpty()) {
      output.writeString(3, title);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    // Each condition must match writeTo, or the size given for this message would disagree with
    // the bytes written.
    if (id != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    if (!name.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    if (!title.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, title);
    }
    return size;
  }
}
