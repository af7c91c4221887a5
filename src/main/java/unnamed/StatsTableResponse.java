/*
 * Encodes and decodes, in protobuf nano form, a list of rows as repeated field 1, with each row
 * holding a string label (field 1) and an int64 value (field 2).
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** Statistics of one app over a date range, one row per metric. */
public final class StatsTableResponse extends MessageNano {
  public Row[] rows = new Row[0];

  @Override
  public StatsTableResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has ended.
        case 0:
          return this;
        // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Each row grows the
        // array by one copy.
        case 10:
          rows = Arrays.copyOf(rows, rows.length + 1);
          input.readMessage(rows[rows.length - 1] = new Row());
          break;
        default:
          // Unknown fields are skipped. skipField returns false on an end-group tag, which ends
          // this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Row element : rows) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Row element : rows) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** The total of one metric. */
  public static final class Row extends MessageNano {
    public String label = "";
    public long value;

    @Override
    public Row mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            label = input.readString();
            break;
          // Tag 16 is field 2 as a varint, (2 << 3) | 0.
          case 16:
            value = input.readInt64();
            break;
          default:
            if (!input.skipField(tag)) {
              return this;
            }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Default values are left out, so an empty label or a zero value writes nothing.
      // computeSerializedSize makes the same checks so the sizes agree.
      if (!label.isEmpty()) {
        output.writeString(1, label);
      }
      if (value != 0) {
        output.writeInt64(2, value);
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = 0;
      if (!label.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, label);
      }
      if (value != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, value);
      }
      return size;
    }
  }
}
