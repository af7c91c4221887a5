// Stand-in for the protobuf-nano runtime's MessageNano (Google's, not fetched): the base of
// every generated message, with the members the app's messages call.
package com.google.protobuf.nano;

import java.io.IOException;

/** Base of the nano messages: serialization to and from the protobuf wire format. */
public abstract class MessageNano {

  /** The size computed by the last getSerializedSize, or -1. */
  protected volatile int cachedSize = -1;

  /** The size computed by the last getSerializedSize, computing it when there is none. */
  public int getCachedSize() {
    return cachedSize < 0 ? getSerializedSize() : cachedSize;
  }

  public int getSerializedSize() {
    cachedSize = computeSerializedSize();
    return cachedSize;
  }

  /** Bytes of the fields this class writes; subclasses add theirs to this. */
  protected int computeSerializedSize() {
    return 0;
  }

  /** Writes the fields; subclasses write theirs and then call this. */
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {}

  public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

  public static byte[] toByteArray(MessageNano message) {
    byte[] result = new byte[message.getSerializedSize()];
    try {
      CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(result);
      message.writeTo(output);
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
    }
    return result;
  }

  public static <T extends MessageNano> T mergeFrom(T message, byte[] data)
      throws InvalidProtocolBufferNanoException {
    try {
      CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
      message.mergeFrom(input);
      input.checkLastTagWas(0);
      return message;
    } catch (InvalidProtocolBufferNanoException e) {
      throw e;
    } catch (IOException e) {
      throw new IllegalStateException("Reading from a byte array threw an IOException", e);
    }
  }

  @Override
  public MessageNano clone() throws CloneNotSupportedException {
    return (MessageNano) super.clone();
  }
}
