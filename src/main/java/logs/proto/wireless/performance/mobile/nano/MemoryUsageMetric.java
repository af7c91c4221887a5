/*
 * Groups three optional sub-messages (totals, breakdown, detail) and an enum-like level into one
 * message, using the imported CodedInputStream, CodedOutputStream and ExtendableNanoMessage
 * classes. Integer.MIN_VALUE in level stands for unset, and null sub-messages stand for absent;
 * both are skipped when sizing and writing. mergeFrom reuses existing sub-message objects so
 * repeated occurrences merge, and keeps level only for values 0 to 5.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.MessageNano;

import unnamed.CodedInputStream;
import unnamed.CodedOutputStream;
import unnamed.ExtendableNanoMessage;
import unnamed.MemoryUsageDetail;
import unnamed.MemoryUsageTotals;
import unnamed.MemoryUsageBreakdown;

public final class MemoryUsageMetric extends ExtendableNanoMessage<MemoryUsageMetric> {

    public MemoryUsageBreakdown breakdown;
    public MemoryUsageDetail detail;
    /**
     * Wire field 3; holds Integer.MIN_VALUE until a value from 0 to 5 is parsed or assigned.
     */
    public int level;
    public MemoryUsageTotals totals;

    /**
     * level starts at Integer.MIN_VALUE, the unset marker tested in computeSerializedSize and
     * writeTo.
     */
    public MemoryUsageMetric() {
        this.totals = null;
        this.breakdown = null;
        this.level = -2147483648;
        this.detail = null;
        this.m = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.totals != null) {
            size += CodedOutputStream.computeMessageSize(1, this.totals);
        }

        if (this.breakdown != null) {
            size += CodedOutputStream.computeMessageSize(2, this.breakdown);
        }

        // Sentinel test: any other value, including 0, is counted and written.
        if (this.level != -2147483648) {
            size += CodedOutputStream.computeInt32Size(3, this.level);
        }

        if (this.detail != null) {
            size += CodedOutputStream.computeMessageSize(4, this.detail);
        }
        return size;
    }

    /**
     * Tags 10, 18 and 34 are length-delimited fields 1, 2 and 4, and tag 24 is field 3 as a
     * varint.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputStream input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing totals object so a second field-1 occurrence merges into
                    // it.
                    this.totals = (this.totals == null ? new MemoryUsageTotals() : this.totals);
                    input.readMessage(this.totals);
                    break;
                case 18:
                    this.breakdown = (this.breakdown == null ? new MemoryUsageBreakdown() : this.breakdown);
                    input.readMessage(this.breakdown);
                    break;
                case 24:
                    // An out-of-range number such as 7 is read and dropped, leaving level
                    // unchanged, and parsing carries on with the next tag.
                    int value = input.readInt32();
                    // Only known enum values are kept
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            this.level = value;
                            break;
                        }
                    }
                    break;
                case 34:
                    this.detail = (this.detail == null ? new MemoryUsageDetail() : this.detail);
                    input.readMessage(this.detail);
                    break;
                default:
                    // Unrecognised tags go to the base class, and a false result stops parsing.
                    if (super.storeUnknownField(input, tag)) {
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes the fields in number order 1 to 4 under the same tests as computeSerializedSize, then
     * calls the base writeTo.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        if (this.totals != null) {
            output.writeMessage(1, this.totals);
        }

        if (this.breakdown != null) {
            output.writeMessage(2, this.breakdown);
        }

        if (this.level != -2147483648) {
            output.writeInt32(3, this.level);
        }

        if (this.detail != null) {
            output.writeMessage(4, this.detail);
        }
        super.writeTo(output);
    }
}
