/*
 * Holds one timestamped value of a statistics series as a nano protobuf message. mergeFrom reads
 * fields 1 and 2 from the wire. writeTo and computeSerializedSize must both skip zero fields so
 * that the computed size matches the bytes actually written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** One value of a statistics series at a time. */
public final class DataPoint extends MessageNano implements Cloneable {
  private static final DataPoint[] EMPTY_ARRAY = new DataPoint[0];

  public long timestampMillis;
  public double value;

  public static DataPoint[] emptyArray() {
    return EMPTY_ARRAY;
  }

  public double getValue() {
    return value;
  }

  public DataPoint copy() {
    try {
      return (DataPoint) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public DataPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is the field number shifted left by three, plus the wire type. So 8 is field 1 as a
      // varint, 17 is field 2 as a 64-bit double, and 0 marks the end of input.
      switch (tag) {
        case 0:
          return this;
        case 8:
          timestampMillis = input.readInt64();
          break;
        case 17:
          value = input.readDouble();
          break;
        default:
          // Unknown fields are skipped; a false return ends the read early.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (timestampMillis != 0) {
      output.writeInt64(1, timestampMillis);
    }
    if (value != 0) {
      output.writeDouble(2, value);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (timestampMillis != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMillis);
    }
    if (value != 0) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, value);
    }
    return size;
  }
}
