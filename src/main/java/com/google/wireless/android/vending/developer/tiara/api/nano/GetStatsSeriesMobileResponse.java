/*
 * Defines a protobuf nano message with a 64-bit timestamp, a repeated list of Series2 sub-messages
 * and an optional Metadata sub-message, along with those two nested message types. Each class
 * follows the same cycle. mergeFrom reads tagged fields from a byte buffer into public fields.
 * computeSerializedSize and writeTo emit only fields that differ from their defaults, in
 * field-number order. copy, which clone calls, rebuilds nested message arrays and sub-messages
 * element by element. Every class also gets a Parcelable CREATOR built from its own class object,
 * so instances can be passed through an Android Parcel.
 */
package com.google.wireless.android.vending.developer.tiara.api.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import unnamed.DataPoint;

/**
 * Top-level response message: wire fields 1, 2 and 3 map to timestampMs, series and metadata, and
 * their unset values are 0, an empty array and null.
 */
public final class GetStatsSeriesMobileResponse extends ParcelableMessageNano implements Cloneable {

    /**
     * Creator handed this class object so Android can rebuild a GetStatsSeriesMobileResponse from
     * a Parcel.
     */
    public static final Parcelable.Creator<GetStatsSeriesMobileResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetStatsSeriesMobileResponse.class);
    /**
     * A value of 0 counts as unset: it is neither sized nor written, so a round trip of 0 is
     * indistinguishable from absence.
     */
    private long timestampMs;
    /**
     * Set to a shared empty array by the constructor; null elements inside the array are skipped
     * when sizing, writing and copying.
     */
    public Series2[] series;
    /**
     * Null means absent; mergeFrom reuses an existing instance, so several field-3 occurrences
     * merge into one object rather than replacing it.
     */
    public Metadata metadata;

    /**
     * Reads tags until tag 0 or until skipField returns false. A tag is the field number shifted
     * left 3 bits ORed with the wire type, so 8 is field 1 varint, 18 is field 2 length-delimited
     * and 26 is field 3 length-delimited.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, which ends the merge normally.
                case 0:
                    return this;
                case 8:
                    // Overwrites any earlier value, so the last occurrence in the stream wins.
                    this.timestampMs = input.readInt64();
                    break;
                case 18:
                    // Counts the run of consecutive field-2 tags starting here, so the array grows
                    // once per run rather than once per element.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.series == null ? 0 : this.series.length;
                    // New entries are appended after those merged earlier: an existing length of 2
                    // plus a run of 3 gives 5 slots, with the new messages at indexes 2 to 4.
                    Series2[] newSeries = new Series2[length + count];
                    if (length != 0) {
                        java.lang.System.arraycopy(this.series, 0, newSeries, 0, length);
                    }

                    int i;
                    // Every entry but the last is followed by another field-2 tag, which must be
                    // consumed before the next length-prefixed body can be read.
                    for (i = length; i < newSeries.length - 1; i++) {
                        newSeries[i] = new Series2();
                        input.readMessage(newSeries[i]);
                        input.readTag();
                    }

                    // The last element is read without consuming the following tag
                    newSeries[i] = new Series2();
                    input.readMessage(newSeries[i]);
                    // The field is swapped in only after the whole run has been read.
                    this.series = newSeries;
                    break;
                case 26:
                    // Reuses a metadata object already present so its fields merge with the
                    // incoming ones.
                    this.metadata = (this.metadata == null ? new Metadata() : this.metadata);
                    input.readMessage(this.metadata);
                    break;
                default:
                    // Unknown fields are skipped, and a false result from skipField stops the
                    // merge early.
                    if (input.skipField(tag)) {
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Must agree byte for byte with writeTo, because the length prefixes of enclosing messages
     * come from this size; the base class adds its own share first.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same zero test as writeTo, so a zero timestamp costs no bytes.
        if (this.timestampMs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestampMs);
        }

        if ((this.series != null) && (this.series.length > 0)) {
            int i;
            for (i = 0; i < this.series.length; i++) {
                Series2 element = this.series[i];
                if (element != null) {
                    // Each non-null element costs its tag plus a length prefix plus its own
                    // serialized size.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.metadata);
        }
        return size;
    }

    /**
     * Delegates to copy so a clone shares no nested message objects with the original.
     */
    @Override
    public final MessageNano clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * cachedSize of -1 marks the serialized size as not yet computed.
     */
    public GetStatsSeriesMobileResponse() {
        this.timestampMs = 0;
        this.series = Series2.emptyArray();
        this.metadata = null;
        this.cachedSize = -1;
    }

    /**
     * Writes fields in ascending field-number order and then lets the base class write; null
     * series entries are dropped, so a round trip can shorten the array.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.timestampMs != 0) {
            output.writeInt64(1, this.timestampMs);
        }

        if ((this.series != null) && (this.series.length > 0)) {
            int i;
            for (i = 0; i < this.series.length; i++) {
                Series2 element = this.series[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.metadata != null) {
            output.writeMessage(3, this.metadata);
        }
        super.writeTo(output);
    }

    /**
     * Compares the timestamp, then the series arrays element by element through
     * InternalNano.equals, then metadata, and stops at the first difference; any object of another
     * class, null included, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if ((other instanceof GetStatsSeriesMobileResponse)) {
                GetStatsSeriesMobileResponse response = (GetStatsSeriesMobileResponse)other;
                if (this.timestampMs != response.timestampMs) {
                    result = false;
                } else if (!InternalNano.equals(this.series, response.series)) {
                    result = false;
                } else if (this.metadata == null) {
                    if (response.metadata != null) {
                        result = false;
                    }
                } else if (!this.metadata.equals(response.metadata)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Starts from a shallow super.clone and then replaces the series array and metadata with fresh
     * copies; an empty series array is left as the same zero-length instance.
     */
    public final GetStatsSeriesMobileResponse copy() {
        GetStatsSeriesMobileResponse result;
        try {
            result = (GetStatsSeriesMobileResponse)super.clone();
            if ((this.series != null) && (this.series.length > 0)) {
                result.series = new Series2[this.series.length];
                int i;
                for (i = 0; i < this.series.length; i++) {
                    if (this.series[i] != null) {
                        result.series[i] = this.series[i].copy();
                    }
                }
            }

            if (this.metadata != null) {
                result.metadata = this.metadata.copy();
            }
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw, and the
            // checked exception is rethrown unchecked.
            throw new AssertionError(e);
        }

        return result;
    }

    /**
     * Seeds with the class-name hash plus 527 (17 * 31) and folds in each field with multiplier
     * 31. The long is folded to 32 bits by XORing its halves, so 0x100000001 contributes 1 ^ 1 =
     * 0.
     */
    @Override
    public final int hashCode() {
        int result = (this.getClass().getName().hashCode() + 527) * 31 + ((int)(this.timestampMs ^ this.timestampMs >>> 32));
        // The trailing * 31 opens the slot to which the metadata hash is added on the next line.
        result = (result * 31 + InternalNano.hashCode(this.series)) * 31;
        return result + (this.metadata == null ? 0 : this.metadata.hashCode());
    }

    /**
     * Nested message: field 1 is a boolean flag and field 2 a string; false and the empty string
     * are the unset values and are not written.
     */
    public static final class Metadata extends ParcelableMessageNano implements Cloneable {

        public static final Parcelable.Creator<Metadata> CREATOR = new ParcelableMessageNanoCreator<>(Metadata.class);
        public boolean enabled;
        public String label;

        /**
         * Tag 8 is field 1 as a varint bool and tag 18 is field 2 as a length-delimited string;
         * later occurrences overwrite earlier ones.
         */
        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.enabled = input.readBool();
                        break;
                    case 18:
                        this.label = input.readString();
                        break;
                    default:
                        if (input.skipField(tag)) {
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enabled) {
                boolean value = this.enabled;
                // A bool always encodes as a one-byte varint, so its cost is the tag size plus 1.
                size += CodedOutputByteBufferNano.computeTagSize(1) + 1;
            }

            // The empty string is the unset value here, the same test writeTo uses.
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            return size;
        }

        @Override
        public final MessageNano clone() throws CloneNotSupportedException {
            return this.copy();
        }

        /**
         * Defaults are false and the empty string; cachedSize -1 means not yet computed.
         */
        public Metadata() {
            this.enabled = false;
            this.label = "";
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.enabled) {
                output.writeBool(1, this.enabled);
            }

            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
            super.writeTo(output);
        }

        /**
         * Equal only when both the flag and the label match; two null labels also count as equal.
         */
        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other != this) {
                if ((other instanceof Metadata)) {
                    Metadata metadata = (Metadata)other;
                    if (this.enabled != metadata.enabled) {
                        result = false;
                    } else if (this.label == null) {
                        if (metadata.label != null) {
                            result = false;
                        }
                    } else if (!this.label.equals(metadata.label)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
            return result;
        }

        /**
         * A shallow clone is enough because both fields are a primitive and an immutable String.
         */
        public final Metadata copy() {
            try {
                return (Metadata)super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            int result = (this.getClass().getName().hashCode() + 527) * 31;
            int enabledHash = this.enabled ? 1231 : 1237;
            return (result + enabledHash) * 31 + (this.label == null ? 0 : this.label.hashCode());
        }
    }

    /**
     * Nested message: field 1 is a 64-bit duration and field 2 a repeated list of DataPoint
     * messages; 0 and an empty array are the unset values.
     */
    public static final class Series2 extends ParcelableMessageNano implements Cloneable {

        /**
         * Lazily created zero-length array shared by every caller; volatile makes the finished
         * array visible to other threads after emptyArray publishes it.
         */
        private static volatile Series2[] _emptyArray;
        public static final Parcelable.Creator<Series2> CREATOR = new ParcelableMessageNanoCreator<>(Series2.class);
        public long durationMs;
        public DataPoint[] points;

        /**
         * Same tag scheme as the outer message: 8 is field 1 varint, 18 is field 2
         * length-delimited.
         */
        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.durationMs = input.readInt64();
                        break;
                    case 18:
                        // Appends a whole run of consecutive field-2 DataPoint entries after any
                        // points already present, resizing once per run.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length = this.points == null ? 0 : this.points.length;
                        DataPoint[] newPoints = new DataPoint[length + count];
                        if (length != 0) {
                            java.lang.System.arraycopy(this.points, 0, newPoints, 0, length);
                        }

                        int i;
                        // Consumes the next field-2 tag after each point except the last.
                        for (i = length; i < newPoints.length - 1; i++) {
                            newPoints[i] = new DataPoint();
                            input.readMessage(newPoints[i]);
                            input.readTag();
                        }

                        // The last element is read without consuming the following tag
                        newPoints[i] = new DataPoint();
                        input.readMessage(newPoints[i]);
                        this.points = newPoints;
                        break;
                    default:
                        if (input.skipField(tag)) {
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.durationMs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.durationMs);
            }

            if ((this.points != null) && (this.points.length > 0)) {
                for (int i = 0; i < this.points.length; i++) {
                    DataPoint point = this.points[i];
                    if (point != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, point);
                    }
                }
            }
            return size;
        }

        @Override
        public final MessageNano clone() throws CloneNotSupportedException {
            return this.copy();
        }

        /**
         * Double-checked locking: the outer null test avoids the lock once the array exists, and
         * the inner test stops two racing threads from each creating one.
         */
        public static Series2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Series2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Points start as the shared empty DataPoint array, and cachedSize -1 marks the size as
         * not yet computed.
         */
        public Series2() {
            this.durationMs = 0;
            this.points = DataPoint.emptyArray();
            this.cachedSize = -1;
        }

        /**
         * Writes the duration when it is non-zero, then each non-null point in order, then
         * whatever the base class writes.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.durationMs != 0) {
                output.writeInt64(1, this.durationMs);
            }

            if ((this.points != null) && (this.points.length > 0)) {
                int i;
                for (i = 0; i < this.points.length; i++) {
                    DataPoint point = this.points[i];
                    if (point != null) {
                        output.writeMessage(2, point);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Equal when durations match and the points arrays match element by element.
         */
        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if (other != this) {
                if ((other instanceof Series2)) {
                    Series2 series = (Series2)other;
                    if (this.durationMs != series.durationMs) {
                        result = false;
                    } else if (!InternalNano.equals(this.points, series.points)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
            return result;
        }

        /**
         * Copies each non-null point so the result shares no DataPoint with this message; null
         * slots stay null.
         */
        public final Series2 copy() {
            Series2 result;
            try {
                result = (Series2)super.clone();
                if ((this.points != null) && (this.points.length > 0)) {
                    result.points = new DataPoint[this.points.length];
                    int i;
                    for (i = 0; i < this.points.length; i++) {
                        if (this.points[i] != null) {
                            result.points[i] = this.points[i].copy();
                        }
                    }
                }
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }

            return result;
        }

        @Override
        public final int hashCode() {
            // Same 17/31 scheme as the outer hashCode, with the duration folded from 64 to 32 bits
            // by XORing its halves.
            int result = (this.getClass().getName().hashCode() + 527) * 31 + ((int)(this.durationMs ^ this.durationMs >>> 32));
            return result * 31 + InternalNano.hashCode(this.points);
        }
    }

}
