// Stand-in for the protobuf-nano runtime's CodedInputByteBufferNano (Google's, not fetched):
// reads the protobuf wire format from a byte array.
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads fields in the protobuf wire format from a byte array. */
public final class CodedInputByteBufferNano {
  private final byte[] buffer;
  private int position;
  /** End of the message being read: the array's end, or that of a nested message. */
  private int limit;
  private int lastTag;

  private CodedInputByteBufferNano(byte[] buffer) {
    this.buffer = buffer;
    this.limit = buffer.length;
  }

  public static CodedInputByteBufferNano newInstance(byte[] buffer) {
    return new CodedInputByteBufferNano(buffer);
  }

  /** The next tag, or 0 at the end of the current message. */
  public int readTag() throws IOException {
    if (position == limit) {
      lastTag = 0;
      return 0;
    }
    lastTag = (int) readRawVarint64();
    if (lastTag >>> 3 == 0) {
      throw new InvalidProtocolBufferNanoException("Protocol message contained an invalid tag (zero).");
    }
    return lastTag;
  }

  public void checkLastTagWas(int value) throws InvalidProtocolBufferNanoException {
    if (lastTag != value) {
      throw new InvalidProtocolBufferNanoException("Protocol message end-group tag did not match expected tag.");
    }
  }

  /** Skips the value of a field whose tag was just read; false for an end-group tag. */
  public boolean skipField(int tag) throws IOException {
    switch (tag & 7) {
      case WireFormatNano.WIRETYPE_VARINT:
        readRawVarint64();
        return true;
      case WireFormatNano.WIRETYPE_FIXED64:
        skipRawBytes(8);
        return true;
      case WireFormatNano.WIRETYPE_LENGTH_DELIMITED:
        skipRawBytes((int) readRawVarint64());
        return true;
      case WireFormatNano.WIRETYPE_START_GROUP:
        while (true) {
          int next = readTag();
          if (next == 0 || !skipField(next)) {
            break;
          }
        }
        checkLastTagWas(WireFormatNano.makeTag(tag >>> 3, WireFormatNano.WIRETYPE_END_GROUP));
        return true;
      case WireFormatNano.WIRETYPE_END_GROUP:
        return false;
      case WireFormatNano.WIRETYPE_FIXED32:
        skipRawBytes(4);
        return true;
      default:
        throw new InvalidProtocolBufferNanoException("Protocol message tag had invalid wire type.");
    }
  }

  public long readInt64() throws IOException {
    return readRawVarint64();
  }

  public int readInt32() throws IOException {
    return (int) readRawVarint64();
  }

  public boolean readBool() throws IOException {
    return readRawVarint64() != 0;
  }

  public double readDouble() throws IOException {
    long bits = 0;
    for (int i = 0; i < 8; i++) {
      bits |= (readRawByte() & 0xFFL) << (8 * i);
    }
    return Double.longBitsToDouble(bits);
  }

  public String readString() throws IOException {
    int length = (int) readRawVarint64();
    checkAvailable(length);
    String result = new String(buffer, position, length, StandardCharsets.UTF_8);
    position += length;
    return result;
  }

  /** Reads a length-delimited nested message into the given one. */
  public void readMessage(MessageNano message) throws IOException {
    int length = (int) readRawVarint64();
    checkAvailable(length);
    int outerLimit = limit;
    limit = position + length;
    message.mergeFrom(this);
    checkLastTagWas(0);
    limit = outerLimit;
  }

  public long readRawVarint64() throws IOException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
  }

  public int getPosition() {
    return position;
  }

  /** A copy of the given bytes of the buffer. */
  public byte[] getData(int offset, int length) {
    return java.util.Arrays.copyOfRange(buffer, offset, offset + length);
  }

  public void rewindToPosition(int position) {
    this.position = position;
  }

  private byte readRawByte() throws IOException {
    checkAvailable(1);
    return buffer[position++];
  }

  private void skipRawBytes(int size) throws IOException {
    checkAvailable(size);
    position += size;
  }

  private void checkAvailable(int size) throws InvalidProtocolBufferNanoException {
    if (size < 0 || size > limit - position) {
      throw new InvalidProtocolBufferNanoException(
          "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
  }
}
