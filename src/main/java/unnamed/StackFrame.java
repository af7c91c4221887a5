/*
 * Reads and writes one stack-trace frame as a protobuf message: class, method and file names as
 * strings in fields 1 to 3, and the line number as an int32 in field 4.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** One frame of a logged exception's stack trace. */
public final class StackFrame extends MessageNano {
    public String className = "";
    public String methodName = "";
    public String fileName = "";
    public int lineNumber;

    @Override
    public StackFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Stops when readTag gives 0 at the end of input. 10, 18 and 26 are fields 1 to 3 as
        // length-delimited values, and 32 is field 4 as a varint.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                className = input.readString();
            } else if (tag == 18) {
                methodName = input.readString();
            } else if (tag == 26) {
                fileName = input.readString();
            } else if (tag == 32) {
                lineNumber = input.readInt32();
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Every field is written even when empty or 0, and computeSerializedSize counts all four
        // to match.
        output.writeString(1, className);
        output.writeString(2, methodName);
        output.writeString(3, fileName);
        output.writeInt32(4, lineNumber);
    }

    @Override
    protected int computeSerializedSize() {
        return CodedOutputByteBufferNano.computeStringSize(1, className)
                + CodedOutputByteBufferNano.computeStringSize(2, methodName)
                + CodedOutputByteBufferNano.computeStringSize(3, fileName)
                + CodedOutputByteBufferNano.computeInt32Size(4, lineNumber);
    }
}
