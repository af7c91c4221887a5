/*
 * Defines a message type carrying a status, a sequence, a label and a payload, all served through
 * the numbered-request dispatcher dynamicMethod. Operation 3 returns a RawMessageInfo that pairs
 * the default instance with an array ending in Attributes.PAYLOAD_INFO. The default instance is
 * built and registered in the static block, and the parser is created on first request and cached.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ClientInfo extends MessageBuilderBase implements MessageFactory {
    public int status = 0;
    public int sequence;
    public String label = "";
    public Object payload;

    private ClientInfo() {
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
                                "",
                                "",
                                "",
                                Attributes.PAYLOAD_INFO}
                );
            case 3:
                return new ClientInfo();
            case 4:
                return new MessageBuilder<>(ClientInfo.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two racing threads from each storing a
                // different parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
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

    public static final ClientInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientInfo();
        MessageBuilderBase.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }
}
