/*
 * Defines a fieldless message type. By operation number, its dynamicMethod returns the byte 1, a
 * RawMessageInfo with a null array, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class EmptyMessage extends MessageBuilderBase implements MessageFactory {
    private EmptyMessage() {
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
                return new EmptyMessage();
            case 4:
                return new MessageBuilder<>(EmptyMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local, so the common path after creation
                // costs one read and no lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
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

    public static final EmptyMessage DEFAULT_INSTANCE;

    static {
        // Created in the static block, so it exists before dynamicMethod can return it or seed a
        // builder with it.
        DEFAULT_INSTANCE = new EmptyMessage();
        MessageBuilderBase.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
