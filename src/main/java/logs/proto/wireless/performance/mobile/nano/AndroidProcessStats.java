package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.MessageNano;

import unnamed.CodedInputStream;
import unnamed.CodedOutputStream;
import unnamed.ExtendableNanoMessage;

/**
 * Optional process details. A null field is omitted from the wire, so an empty processName is
 * still written.
 */
public final class AndroidProcessStats extends ExtendableNanoMessage<AndroidProcessStats> {

    public Boolean isForeground;
    public String processName;
    public Integer pid;
    public Long timestamp;

    public AndroidProcessStats() {
        this.timestamp = null;
        this.isForeground = null;
        this.pid = null;
        this.processName = null;
        this.m = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestamp != null) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp.longValue());
        }

        if (this.isForeground != null) {
            // A bool is one varint byte, so field 2 costs tag size + 1.
            boolean foreground = this.isForeground.booleanValue();
            size += CodedOutputStream.computeTagSize(2) + 1;
        }

        if (this.pid != null) {
            size += CodedOutputStream.computeInt32Size(3, this.pid.intValue());
        }

        if (this.processName != null) {
            size += CodedOutputStream.computeStringSize(4, this.processName);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputStream input) throws java.io.IOException {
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
                // 34 is field 4 with wire type 2 (length-delimited).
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

    @Override
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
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
