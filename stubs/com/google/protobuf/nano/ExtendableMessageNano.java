// Stand-in for the protobuf-nano runtime's ExtendableMessageNano (Google's, not fetched): a message
// that keeps the fields it does not know and writes them back.
package com.google.protobuf.nano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A message that keeps its unknown fields as read and writes them after its own. */
public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>> extends MessageNano {
  /** Each unknown field's bytes, tag included, in the order read. */
  private final List<byte[]> unknownFields = new ArrayList<>();

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (byte[] field : unknownFields) {
      size += field.length;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (byte[] field : unknownFields) {
      output.writeRawBytes(field);
    }
  }

  /** Keeps the field whose tag was just read; false for an end-group tag, which ends the message. */
  protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
    int start = input.getPosition() - CodedOutputByteBufferNano.computeRawVarint64Size(tag);
    if (!input.skipField(tag)) {
      return false;
    }
    unknownFields.add(input.getData(start, input.getPosition() - start));
    return true;
  }
}
