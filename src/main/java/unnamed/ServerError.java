/*
 * Reads and writes the protobuf form of a server error, whose only field, number 1, holds the code
 * as an int32. A code of 0 is the default: it is neither written nor counted in the size, and a
 * message without the field reads back as 0.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The error part of a server answer; code 1 to 6 name the failures TiaraService tells apart. */
public final class ServerError extends MessageNano {
  public int code;

  @Override
  public ServerError mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 8 is field 1 as a varint, since a tag is field number << 3 plus wire type 0.
        case 8:
          code = input.readInt32();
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
    if (code != 0) {
      output.writeInt32(1, code);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (code != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, code);
    }
    return size;
  }
}
