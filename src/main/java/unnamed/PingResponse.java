/*
 * Defines a fieldless response message whose dynamicMethod returns, by operation number, the byte
 * 1, a RawMessageInfo with a null array, a new instance, a builder seeded from the default
 * instance, that default instance or a parser. Static initialization creates and registers the
 * default instance.
 */
package unnamed;

@SuppressWarnings("unused")
public final class PingResponse extends MessageBuilderBase implements MessageFactory {
    private PingResponse() {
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
                        null
                );
            case 3:
                return new PingResponse();
            case 4:
                return new MessageBuilder<>(PingResponse.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built from DEFAULT_INSTANCE on the first operation-7 request.
                // Every later call then returns it without taking the lock.
                Parser parser = PingResponse.PARSER;
                if (parser == null) {
                    synchronized (PingResponse.class) {
                        parser = PingResponse.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PingResponse.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static volatile Parser PARSER;

    public static final PingResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PingResponse();
        MessageBuilderBase.registerDefaultInstance(PingResponse.class, DEFAULT_INSTANCE);
    }
}
