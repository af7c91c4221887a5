/*
 * Holds an app's id, title, subtitle and description in protobuf wire form; mergeFrom reads fields
 * by tag, and writeTo and computeSerializedSize share the same conditions, so the computed size
 * fits the written bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The title lines of one app. */
public final class ReleasesTitleData extends MessageNano {
  public long appId;
  public String title = "";
  public String subtitle = "";
  public String description = "";

  @Override
  public ReleasesTitleData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has ended.
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; tags 18, 26 and 34 are fields 2 to 4 as length-delimited
        // strings, and a repeated field overwrites the earlier value.
        case 8:
          appId = input.readInt64();
          break;
        case 18:
          title = input.readString();
          break;
        case 26:
          subtitle = input.readString();
          break;
        case 34:
          description = input.readString();
          break;
        default:
          // A field that can't be skipped, such as the end of a group, stops parsing.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero and empty values are left out, and a reader then gets the same defaults back.
    if (appId != 0) {
      output.writeInt64(1, appId);
    }
    if (!title.isEmpty()) {
      output.writeString(2, title);
    }
    if (!subtitle.isEmpty()) {
      output.writeString(3, subtitle);
    }
    if (!description.isEmpty()) {
      output.writeString(4, description);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (appId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, appId);
    }
    if (!title.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title);
    }
    if (!subtitle.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, subtitle);
    }
    if (!description.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(4, description);
    }
    return size;
  }
}
