/*
 * Reads and writes a protobuf nano message by hand: three optional sub-messages in fields 1 to 3
 * and two scalars in fields 4 and 5.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * One event sent to the logging service: an interaction, a view or an exception, with the log
 * source and the developer chosen by the current user.
 */
public final class LogEvent extends MessageNano {
    public InteractionEvent interaction;
    public ViewEvent view;
    public ExceptionReport exception;
    public long settingValue;
    public int logSource;

    @Override
    public LogEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type, so 10, 18 and
        // 26 are fields 1 to 3 length-delimited, and 32 and 40 are fields 4 and 5 as varints; tag
        // 0 ends the input.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                // A repeated field replaces the earlier sub-message rather than merging into it.
                input.readMessage(interaction = new InteractionEvent());
            } else if (tag == 18) {
                input.readMessage(view = new ViewEvent());
            } else if (tag == 26) {
                input.readMessage(exception = new ExceptionReport());
            } else if (tag == 32) {
                settingValue = input.readInt64();
            } else if (tag == 40) {
                logSource = input.readInt32();
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (interaction != null) {
            output.writeMessage(1, interaction);
        }
        if (view != null) {
            output.writeMessage(2, view);
        }
        if (exception != null) {
            output.writeMessage(3, exception);
        }
        // Unlike the sub-messages, both scalars are written even when zero.
        output.writeInt64(4, settingValue);
        output.writeInt32(5, logSource);
    }

    @Override
    protected int computeSerializedSize() {
        // Must match writeTo field by field, including the unconditional scalars, or the length
        // prefix written for this message would be wrong.
        return (interaction == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, interaction))
                + (view == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(2, view))
                + (exception == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(3, exception))
                + CodedOutputByteBufferNano.computeInt64Size(4, settingValue)
                + CodedOutputByteBufferNano.computeInt32Size(5, logSource);
    }
}
