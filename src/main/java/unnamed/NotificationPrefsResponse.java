/*
 * Wire form of a reply holding one optional NotificationPrefs at field 1: mergeFrom reads it, and
 * writeTo and computeSerializedSize emit it only when set, so those two must keep the same
 * condition.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The notification preferences stored on the server. */
public final class NotificationPrefsResponse extends MessageNano {
  public NotificationPrefs prefs;

  @Override
  public NotificationPrefsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Tag 10 is field 1, length-delimited; a second field 1 merges into the prefs already
          // read rather than replacing them.
          input.readMessage(prefs = prefs == null ? new NotificationPrefs() : prefs);
          break;
        default:
          // Unknown fields are skipped; when skipField returns false, the read stops and keeps
          // what it has.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (prefs != null) {
      output.writeMessage(1, prefs);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (prefs != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, prefs);
    }
    return size;
  }
}
