/*
 * Records an optional timestamp, foreground flag, pid and process name as a nano protobuf message
 * with fields 1 to 4. Boxed types make null mean absent, so only non-null fields are sized and
 * written. Parsing hands unknown tags to the extendable base class.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class AndroidProcessStats extends ExtendableMessageNano<AndroidProcessStats> {

    /**
     * Fields map to wire numbers in constructor order: timestamp 1, isForeground 2, pid 3,
     * processName 4.
     */
    public Boolean isForeground;
    public String processName;
    public Integer pid;
    public Long timestamp;

    /**
     * All fields start null, and cachedSize -1 marks the serialized size as not yet computed.
     */
    public AndroidProcessStats() {
        this.timestamp = null;
        this.isForeground = null;
        this.pid = null;
        this.processName = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestamp != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp.longValue());
        }

        if (this.isForeground != null) {
            boolean foreground = this.isForeground.booleanValue();
            // A bool is always a one-byte varint, so the cost is the tag size plus 1 whatever the
            // value.
            size += CodedOutputByteBufferNano.computeTagSize(2) + 1;
        }

        if (this.pid != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pid.intValue());
        }

        if (this.processName != null) {
            // Cost is the tag, a length prefix and the string's encoded bytes.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.processName);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 are varints for fields 1 to 3, and 34 is field 4 (4 << 3 | 2), the
     * length-delimited string; a false result from storeUnknownField ends parsing.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.timestamp = Long.valueOf(input.readInt64());
                    break;
                case 16:
                    this.isForeground = Boolean.valueOf(input.readBool());
                    break;
                case 24:
                    this.pid = Integer.valueOf(input.readInt32());
                    break;
                case 34:
                    this.processName = input.readString();
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes fields in the same order and under the same null tests as computeSerializedSize, then
     * lets the base class write.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.timestamp != null) {
            output.writeInt64(1, this.timestamp.longValue());
        }

        if (this.isForeground != null) {
            output.writeBool(2, this.isForeground.booleanValue());
        }

        if (this.pid != null) {
            output.writeInt32(3, this.pid.intValue());
        }

        if (this.processName != null) {
            output.writeString(4, this.processName);
        }
        super.writeTo(output);
    }
}
