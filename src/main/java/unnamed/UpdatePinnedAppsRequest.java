/*
 * Reads and writes the two repeated int64 id lists as protobuf fields 1 and 2, one tag per
 * element, keeping each list's order.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The pins changed on the device since the last sync, to apply to those on the server. */
public final class UpdatePinnedAppsRequest extends MessageNano {
  public long[] addedAppIds = new long[0];
  public long[] removedAppIds = new long[0];

  @Override
  public UpdatePinnedAppsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (varint); tag 16 is field 2 with the same wire type.
        case 8:
          // Each id grows the array by one copy, so an empty list stays a zero-length array and
          // never null.
          addedAppIds = Arrays.copyOf(addedAppIds, addedAppIds.length + 1);
          addedAppIds[addedAppIds.length - 1] = input.readInt64();
          break;
        case 16:
          removedAppIds = Arrays.copyOf(removedAppIds, removedAppIds.length + 1);
          removedAppIds[removedAppIds.length - 1] = input.readInt64();
          break;
        // Unknown tags are skipped; skipField returning false ends the parse, as tag 0 at end of
        // input does.
        default:
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (long element : addedAppIds) {
      output.writeInt64(1, element);
    }
    for (long element : removedAppIds) {
      output.writeInt64(2, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    // Must stay in step with writeTo, field for field, or the computed size and the written bytes
    // disagree.
    int size = 0;
    for (long element : addedAppIds) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, element);
    }
    for (long element : removedAppIds) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, element);
    }
    return size;
  }
}
