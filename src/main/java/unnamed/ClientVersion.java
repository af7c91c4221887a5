/*
 * Defines a message type with a width and a height, handled through the numbered-request
 * dispatcher dynamicMethod. Its RawMessageInfo array ends in TokenType.SIZE_TOKEN. The static
 * block creates and registers the default instance, which operation 6 returns and from which
 * builders and the lazily cached parser start.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ClientVersion extends MessageBuilderBase implements MessageFactory {
    public int width;
    public int height;

    private ClientVersion() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        // Case labels are operation minus one: operation 1 gives the byte 1 and operation 3 the
        // RawMessageInfo. Operation 2 has no case and throws NullPointerException through throw
        // null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                TokenType.SIZE_TOKEN}
                );
            case 3:
                return new ClientVersion();
            case 4:
                return new MessageBuilder<>(ClientVersion.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientVersion.class) {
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

    public static final ClientVersion DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientVersion();
        MessageBuilderBase.registerDefaultInstance(ClientVersion.class, DEFAULT_INSTANCE);
    }
}
