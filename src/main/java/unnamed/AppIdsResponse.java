/*
 * Decodes and encodes the managed app ids (field 1, repeated int64) with the count of apps needing
 * attention (field 2, int32) in protobuf nano form. mergeFrom keeps the ids in wire order, so the
 * server's listing order survives.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The ids of the apps a developer account manages, in the order the server lists them. */
public final class AppIdsResponse extends MessageNano {
  public long[] appIds = new long[0];
  public int numAppsNeedingAttention;

  @Override
  public AppIdsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          appIds = Arrays.copyOf(appIds, appIds.length + 1);
          appIds[appIds.length - 1] = input.readInt64();
          break;
        // Tag 16 is field 2 as a varint (2 << 3 | 0). If the field appears more than once, the
        // later value overwrites the earlier one.
        case 16:
          numAppsNeedingAttention = input.readInt32();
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
    for (long element : appIds) {
      output.writeInt64(1, element);
    }
    // A zero count is left off the wire. Reading it back leaves the field at its default of 0, so
    // zero still round-trips.
    if (numAppsNeedingAttention != 0) {
      output.writeInt32(2, numAppsNeedingAttention);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (long element : appIds) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, element);
    }
    if (numAppsNeedingAttention != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, numAppsNeedingAttention);
    }
    return size;
  }
}
