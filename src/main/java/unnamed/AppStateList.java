/*
 * Reads and writes a protobuf nano message whose only known field, number 1, is a repeated
 * AppState message; each occurrence on the wire becomes one array element, in wire order, and
 * writing emits them back in array order.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;

import java.io.IOException;
import java.util.Arrays;

/** The states of the requested apps. */
public final class AppStateList extends MessageNano {
  public AppState[] states = new AppState[0];

  @Override
  public AppStateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has no more bytes for this message.
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
        case 10:
          // The array grows by one per element, so n elements cost n copies; the new AppState is
          // stored in the last slot before readMessage fills it.
          states = Arrays.copyOf(states, states.length + 1);
          input.readMessage(states[states.length - 1] = new AppState());
          break;
        default:
          // Unknown fields are skipped and kept nowhere; skipField returns false on an end-group
          // tag, which ends this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (AppState element : states) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (AppState element : states) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }
}
