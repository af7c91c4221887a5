// Stand-in for the protobuf-nano runtime's WireFormatNano (Google's, not fetched).
package com.google.protobuf.nano;

import java.io.IOException;

/** Tag layout of the protobuf wire format: (field number << 3) | wire type. */
public final class WireFormatNano {
  static final int WIRETYPE_VARINT = 0;
  static final int WIRETYPE_FIXED64 = 1;
  static final int WIRETYPE_LENGTH_DELIMITED = 2;
  static final int WIRETYPE_START_GROUP = 3;
  static final int WIRETYPE_END_GROUP = 4;
  static final int WIRETYPE_FIXED32 = 5;

  private WireFormatNano() {}

  static int makeTag(int fieldNumber, int wireType) {
    return (fieldNumber << 3) | wireType;
  }

  /**
   * Counts the elements of a repeated field: the one whose tag was just read plus every
   * directly following one with the same tag. The input is left where it was.
   */
  public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag)
      throws IOException {
    int count = 1;
    int start = input.getPosition();
    input.skipField(tag);
    while (input.readTag() == tag) {
      input.skipField(tag);
      count++;
    }
    input.rewindToPosition(start);
    return count;
  }
}
