/*
 * Carries nine optional 32-bit integer fields, totalPssKb through memoryClassMb, as a nano
 * protobuf message. Boxed Integer fields let null mean absent, so a real zero is still sized and
 * written. mergeFrom reads varint fields 1 to 9 and hands unrecognised tags to the extendable base
 * class. computeSerializedSize and writeTo emit only non-null fields, in field-number order, and
 * then let the base class add its part.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Extendable message, so tags it does not recognise can be stored by the base class instead of
 * discarded.
 */
public final class AndroidMemoryStats extends ExtendableMessageNano<AndroidMemoryStats> {

    /**
     * Fields are declared alphabetically, but the wire numbers follow constructor order:
     * totalPssKb 1, dalvikPssKb 2, nativePssKb 3, otherPssKb 4, totalSwapKb 5, dalvikSwapKb 6,
     * nativeSwapKb 7, otherSwapKb 8, memoryClassMb 9.
     */
    public Integer dalvikPssKb;
    public Integer dalvikSwapKb;
    public Integer memoryClassMb;
    public Integer nativePssKb;
    public Integer nativeSwapKb;
    public Integer otherPssKb;
    public Integer otherSwapKb;
    public Integer totalPssKb;
    public Integer totalSwapKb;

    /**
     * Every field starts null, meaning absent, and cachedSize -1 marks the serialized size as not
     * yet computed.
     */
    public AndroidMemoryStats() {
        this.totalPssKb = null;
        this.dalvikPssKb = null;
        this.nativePssKb = null;
        this.otherPssKb = null;
        this.totalSwapKb = null;
        this.dalvikSwapKb = null;
        this.nativeSwapKb = null;
        this.otherSwapKb = null;
        this.memoryClassMb = null;
        this.cachedSize = -1;
    }

    /**
     * Adds a tag plus a varint for each non-null field. A negative int32 is sign-extended to 10
     * bytes, so -1 in field 1 costs 1 + 10 = 11 bytes while 100 costs 1 + 1 = 2.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must stay in step with the matching null test in writeTo, or enclosing length prefixes
        // will be wrong.
        if (this.totalPssKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalPssKb.intValue());
        }

        if (this.dalvikPssKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.dalvikPssKb.intValue());
        }

        if (this.nativePssKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.nativePssKb.intValue());
        }

        if (this.otherPssKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.otherPssKb.intValue());
        }

        if (this.totalSwapKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.totalSwapKb.intValue());
        }

        if (this.dalvikSwapKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.dalvikSwapKb.intValue());
        }

        if (this.nativeSwapKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.nativeSwapKb.intValue());
        }

        if (this.otherSwapKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.otherSwapKb.intValue());
        }

        if (this.memoryClassMb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.memoryClassMb.intValue());
        }
        return size;
    }

    /**
     * All nine fields are varints, so each tag is the field number times 8: 8 through 72 map to
     * fields 1 through 9, and a repeated field overwrites its earlier value.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0:
                    return this;
                case 8:
                    this.totalPssKb = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.dalvikPssKb = Integer.valueOf(input.readInt32());
                    break;
                case 24:
                    this.nativePssKb = Integer.valueOf(input.readInt32());
                    break;
                case 32:
                    this.otherPssKb = Integer.valueOf(input.readInt32());
                    break;
                case 40:
                    this.totalSwapKb = Integer.valueOf(input.readInt32());
                    break;
                case 48:
                    this.dalvikSwapKb = Integer.valueOf(input.readInt32());
                    break;
                case 56:
                    this.nativeSwapKb = Integer.valueOf(input.readInt32());
                    break;
                case 64:
                    this.otherSwapKb = Integer.valueOf(input.readInt32());
                    break;
                case 72:
                    this.memoryClassMb = Integer.valueOf(input.readInt32());
                    break;
                default:
                    // Unrecognised tags go to the base class to be stored; a false result ends
                    // parsing early.
                    if (super.storeUnknownField(input, tag)) {
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Emits non-null fields in ascending field-number order, then calls the base writeTo last so
     * its output follows the known fields.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.totalPssKb != null) {
            output.writeInt32(1, this.totalPssKb.intValue());
        }

        if (this.dalvikPssKb != null) {
            output.writeInt32(2, this.dalvikPssKb.intValue());
        }

        if (this.nativePssKb != null) {
            output.writeInt32(3, this.nativePssKb.intValue());
        }

        if (this.otherPssKb != null) {
            output.writeInt32(4, this.otherPssKb.intValue());
        }

        if (this.totalSwapKb != null) {
            output.writeInt32(5, this.totalSwapKb.intValue());
        }

        if (this.dalvikSwapKb != null) {
            output.writeInt32(6, this.dalvikSwapKb.intValue());
        }

        if (this.nativeSwapKb != null) {
            output.writeInt32(7, this.nativeSwapKb.intValue());
        }

        if (this.otherSwapKb != null) {
            output.writeInt32(8, this.otherSwapKb.intValue());
        }

        if (this.memoryClassMb != null) {
            output.writeInt32(9, this.memoryClassMb.intValue());
        }
        super.writeTo(output);
    }
}
