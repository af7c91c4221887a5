// Stand-in for protobuf-lite's parser of generated messages (Google's, not fetched).
package unnamed;

/** Parses the message type of a default instance. */
public final class DefaultInstanceParser implements Parser {
    private final MessageBuilderBase defaultInstance;

    public DefaultInstanceParser(MessageBuilderBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public MessageBuilderBase parseFrom(byte[] data, int offset, int length)
            throws InvalidProtocolBufferException {
        MessageBuilderBase message = MessageBuilderBase.parsePartialFrom(
                defaultInstance, data, offset, length, ExtensionRegistryLite.getEmptyRegistry());
        MessageBuilderBase.checkInitialized(message);
        return message;
    }
}
