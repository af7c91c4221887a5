// Stand-in for protobuf-lite's Parser (Google's, not fetched).
package unnamed;

/** Parses one message type from the protobuf wire format. */
public interface Parser {
    MessageBuilderBase parseFrom(byte[] data, int offset, int length)
            throws InvalidProtocolBufferException;
}
