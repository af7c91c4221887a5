/*
 * Reads and writes a nano protobuf message with three fields: field 1 is an int32 type, and fields
 * 2 and 3 are strings.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** A user's action in the app, as logged: its type, the screen, and a detail of the screen. */
public final class InteractionEvent extends MessageNano {
    public int type;
    public String screenName;
    public String detail;

    @Override
    public InteractionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // A tag is the field number shifted left 3, OR the wire type. 8 is field 1 as a
            // varint, and 18 and 26 are fields 2 and 3 as length-delimited data.
            if (tag == 8) {
                type = input.readInt32();
            } else if (tag == 18) {
                screenName = input.readString();
            } else if (tag == 26) {
                detail = input.readString();
            } else if (!input.skipField(tag)) {
                // skipField returns false on an end-group tag, and that ends this message.
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // type is always written, even when it is 0. A null string is left out.
        output.writeInt32(1, type);
        if (screenName != null) {
            output.writeString(2, screenName);
        }
        if (detail != null) {
            output.writeString(3, detail);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Must count the same fields that writeTo writes, so the computed size matches the bytes
        // written.
        return CodedOutputByteBufferNano.computeInt32Size(1, type)
                + (screenName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(2, screenName))
                + (detail == null ? 0 : CodedOutputByteBufferNano.computeStringSize(3, detail));
    }
}
