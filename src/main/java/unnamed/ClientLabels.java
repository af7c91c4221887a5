/*
 * Defines a message type holding one list of labels, served through the numbered-request
 * dispatcher dynamicMethod. Its RawMessageInfo array ends in TokenType.LABELS_TOKEN. The static
 * block creates and registers the default instance, which operation 6 returns and from which
 * builders and the parser start.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ClientLabels extends MessageBuilderBase implements MessageFactory {
    /**
     * Every instance starts by pointing at the same static ProtoLists.EMPTY_LIST object, not a
     * list of its own.
     */
    public ProtoList labels = ProtoLists.EMPTY_LIST;

    private ClientLabels() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                TokenType.LABELS_TOKEN}
                );
            case 3:
                // Operation 4 returns a new blank instance, separate from DEFAULT_INSTANCE.
                return new ClientLabels();
            case 4:
                return new MessageBuilder<>(ClientLabels.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientLabels.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static volatile Parser PARSER;

    public static final ClientLabels DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientLabels();
        MessageBuilderBase.registerDefaultInstance(ClientLabels.class, DEFAULT_INSTANCE);
    }
}
