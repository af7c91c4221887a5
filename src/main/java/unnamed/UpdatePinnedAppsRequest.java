package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The pins a user has set on the device, sent to replace those on the server. */
public final class UpdatePinnedAppsRequest extends MessageNano {
  public long[] appIds = new long[0];

  @Override
  public UpdatePinnedAppsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          appIds = Arrays.copyOf(appIds, appIds.length + 1);
          appIds[appIds.length - 1] = input.readInt64();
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
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (long element : appIds) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, element);
    }
    return size;
  }
}
