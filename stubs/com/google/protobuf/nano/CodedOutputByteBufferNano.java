// Stand-in for the protobuf-nano runtime's CodedOutputByteBufferNano (Google's, not fetched):
// writes the protobuf wire format into a byte array.
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes fields in the protobuf wire format into a fixed byte array. */
public final class CodedOutputByteBufferNano {
  private final byte[] buffer;
  private int position;

  private CodedOutputByteBufferNano(byte[] buffer) {
    this.buffer = buffer;
  }

  public static CodedOutputByteBufferNano newInstance(byte[] buffer) {
    return new CodedOutputByteBufferNano(buffer);
  }

  public void writeInt64(int fieldNumber, long value) throws IOException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
    writeRawVarint64(value);
  }

  public void writeInt32(int fieldNumber, int value) throws IOException {
    writeInt64(fieldNumber, value);
  }

  public void writeBool(int fieldNumber, boolean value) throws IOException {
    writeInt64(fieldNumber, value ? 1 : 0);
  }

  public void writeDouble(int fieldNumber, double value) throws IOException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_FIXED64);
    long bits = Double.doubleToLongBits(value);
    for (int i = 0; i < 8; i++) {
      writeRawByte((int) (bits >>> (8 * i)));
    }
  }

  public void writeString(int fieldNumber, String value) throws IOException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeRawVarint64(bytes.length);
    for (byte b : bytes) {
      writeRawByte(b);
    }
  }

  public void writeMessage(int fieldNumber, MessageNano value) throws IOException {
    writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
    writeRawVarint64(value.getCachedSize());
    value.writeTo(this);
  }

  public void writeTag(int fieldNumber, int wireType) throws IOException {
    writeRawVarint64(WireFormatNano.makeTag(fieldNumber, wireType));
  }

  /** Seven bits a byte, low first; a negative value takes ten bytes. */
  public void writeRawVarint64(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      writeRawByte((int) ((value & 0x7F) | 0x80));
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  public void writeRawBytes(byte[] value) throws IOException {
    for (byte b : value) {
      writeRawByte(b);
    }
  }

  private void writeRawByte(int value) throws IOException {
    if (position == buffer.length) {
      // Running out of room throws a plain IOException in this stub, whereas the library throws
      // its OutOfSpaceException, a subclass of IOException.
      throw new IOException("Out of space: position " + position + ", limit " + buffer.length);
    }
    buffer[position++] = (byte) value;
  }

  public void checkNoSpaceLeft() {
    if (position != buffer.length) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
  }

  public static int computeTagSize(int fieldNumber) {
    return computeRawVarint64Size(WireFormatNano.makeTag(fieldNumber, 0));
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return computeInt64Size(fieldNumber, value);
  }

  public static int computeBoolSize(int fieldNumber, boolean value) {
    return computeTagSize(fieldNumber) + 1;
  }

  public static int computeDoubleSize(int fieldNumber, double value) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeStringSize(int fieldNumber, String value) {
    int length = value.getBytes(StandardCharsets.UTF_8).length;
    return computeTagSize(fieldNumber) + computeRawVarint64Size(length) + length;
  }

  public static int computeMessageSize(int fieldNumber, MessageNano value) {
    int length = value.getSerializedSize();
    return computeTagSize(fieldNumber) + computeRawVarint64Size(length) + length;
  }

  public static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }
}
