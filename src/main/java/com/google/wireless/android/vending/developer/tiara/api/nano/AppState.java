/*
 * A protocol buffer nano message with two fields: field 1, the app id as int64, and field 2, the
 * state as int32. Zero values are not written, so a default message serializes to zero bytes.
 */
package com.google.wireless.android.vending.developer.tiara.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The publishing state of one app. */
public final class AppState extends MessageNano {
  public long appId;
  public int state;

  @Override
  public AppState mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the end of the input.
        case 0:
          return this;
        // A tag is the field number shifted left by 3, OR-ed with the wire type: field 1 as a
        // varint gives 1 << 3 | 0 = 8, and field 2 gives 16.
        case 8:
          appId = input.readInt64();
          break;
        case 16:
          state = input.readInt32();
          break;
        default:
          // Unknown fields are skipped; when skipField returns false, the merge ends.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (appId != 0) {
      output.writeInt64(1, appId);
    }
    if (state != 0) {
      output.writeInt32(2, state);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    // These conditions must match writeTo's, or the computed size will differ from the bytes
    // actually written.
    if (appId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, appId);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, state);
    }
    return size;
  }
}
