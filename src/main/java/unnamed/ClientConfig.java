/*
 * Defines a fieldless message type whose dynamicMethod answers numbered requests with the byte 1,
 * a RawMessageInfo, a new instance, a builder, the shared default instance or a cached parser. The
 * static block builds that default instance once and registers it with MessageBuilderBase. The
 * parser is made lazily and kept in a volatile field.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ClientConfig extends MessageBuilderBase implements MessageFactory {
    private ClientConfig() {
        ProtoList empty = ProtoLists.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        // The switch works on operation minus one, so operation 7 lands on case 6. Operation 2 and
        // any unlisted value reach default, where throw null raises NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        null
                );
            case 3:
                return new ClientConfig();
            case 4:
                return new MessageBuilder<>(ClientConfig.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientConfig.class) {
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

    public static final ClientConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientConfig();
        MessageBuilderBase.registerDefaultInstance(ClientConfig.class, DEFAULT_INSTANCE);
    }
}
