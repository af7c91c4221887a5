/*
 * Defines a fieldless request message handled entirely by dynamicMethod. By operation number, that
 * method returns the byte 1, a RawMessageInfo with a null array, a new instance, a builder, the
 * default instance or a cached parser. The static block builds and registers the default instance
 * once.
 */
package unnamed;

@SuppressWarnings("unused")
public final class PingRequest extends MessageBuilderBase implements MessageFactory {
    private PingRequest() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        // Subtracting one means operation 1 maps to case 0 and operation 7 to case 6. Operation 2
        // and any value past 7 reach throw null, which raises NullPointerException.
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
                return new PingRequest();
            case 4:
                return new MessageBuilder<>(PingRequest.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PingRequest.PARSER;
                if (parser == null) {
                    synchronized (PingRequest.class) {
                        parser = PingRequest.PARSER;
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

    public static final PingRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PingRequest();
        MessageBuilderBase.registerDefaultInstance(PingRequest.class, DEFAULT_INSTANCE);
    }
}
