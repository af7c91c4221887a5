/*
 * Defines a fieldless message type served by dynamicMethod. By operation number, that method
 * returns the byte 1, a RawMessageInfo with a null array, a new instance, a builder, the default
 * instance or a parser built on first use.
 */
package unnamed;

public final class SimpleMessage extends MessageBuilderBase implements MessageFactory {
    private SimpleMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        // Operation 1 returns the byte 1 here, as in the other types; operation 2 has no case and
        // throws NullPointerException.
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
                return new SimpleMessage();
            case 4:
                return new MessageBuilder<>(SimpleMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SimpleMessage.class) {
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

    public static final SimpleMessage DEFAULT_INSTANCE;

    static {
        // Registered with MessageBuilderBase as soon as the class initializes.
        DEFAULT_INSTANCE = new SimpleMessage();
        MessageBuilderBase.registerDefaultInstance(SimpleMessage.class, DEFAULT_INSTANCE);
    }
}
