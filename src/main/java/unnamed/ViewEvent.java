/*
 * Carries one optional string as field 1; null means unset and is neither written nor counted in
 * the size.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** A screen shown to the user, as logged. */
public final class ViewEvent extends MessageNano {
    public String screenName;

    @Override
    public ViewEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // Tag 10 is field 1 with wire type 2 (length-delimited); if field 1 repeats, the last
            // value read wins.
            if (tag == 10) {
                screenName = input.readString();
            } else if (!input.skipField(tag)) {
                // skipField returning false stops the loop, keeping any screenName already read.
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (screenName != null) {
            output.writeString(1, screenName);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return screenName == null ? 0 : CodedOutputByteBufferNano.computeStringSize(1, screenName);
    }
}
