package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The notifications a user wants for a developer account. A message with nothing set changes nothing. */
public final class NotificationPrefs extends MessageNano {
  public boolean enabled;
  /** Set when enabled is to be sent even if false, as a change. */
  public boolean hasEnabled;
  /** Which apps notify: 0 all, 1 some. */
  public int appGroup;
  /** Stars of the new reviews to notify. */
  public int[] reviewStars = new int[0];

  @Override
  public NotificationPrefs mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          enabled = input.readBool();
          hasEnabled = true;
          break;
        case 16:
          reviewStars = Arrays.copyOf(reviewStars, reviewStars.length + 1);
          reviewStars[reviewStars.length - 1] = input.readInt32();
          break;
        case 24:
          appGroup = input.readInt32();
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
    if (hasEnabled || enabled) {
      output.writeBool(1, enabled);
    }
    for (int element : reviewStars) {
      output.writeInt32(2, element);
    }
    if (appGroup != 0) {
      output.writeInt32(3, appGroup);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (hasEnabled || enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
    }
    for (int element : reviewStars) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, element);
    }
    if (appGroup != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, appGroup);
    }
    return size;
  }
}
