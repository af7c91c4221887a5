/*
 * Parses and writes a logged exception as a protocol buffer message: its class name as field 1,
 * and its stack frames, in order, as repeated field 2.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** A logged exception: its class and its stack frames. */
public final class ExceptionReport extends MessageNano {
    public String exceptionClass;
    public StackFrame[] frames = new StackFrame[0];

    @Override
    public ExceptionReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag gives 0 at the end of the input; a field that skipField can't pass
        // also ends the read.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                exceptionClass = input.readString();
            } else if (tag == 18) {
                frames = Arrays.copyOf(frames, frames.length + 1);
                input.readMessage(frames[frames.length - 1] = new StackFrame());
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The class starts as null, not empty: it is written only once set, and a present empty
        // string is kept and written back.
        if (exceptionClass != null) {
            output.writeString(1, exceptionClass);
        }
        for (StackFrame frame : frames) {
            output.writeMessage(2, frame);
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = exceptionClass == null ? 0 : CodedOutputByteBufferNano.computeStringSize(1, exceptionClass);
        for (StackFrame frame : frames) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, frame);
        }
        return size;
    }
}
