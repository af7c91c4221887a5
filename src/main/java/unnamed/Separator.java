/*
 * Message with no fields of its own; it still answers the numbered dispatch for schema info, a new
 * instance, a builder, the shared default and a parser, and registers its default when the class
 * loads.
 */
package unnamed;

public final class Separator extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Separator DEFAULT_INSTANCE = new Separator();

    private Separator() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // With no fields, the schema info gets null in place of an object array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Separator();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the check inside the lock keeps two racing threads from
                // building two parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Separator.class) {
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

    static {
        registerDefaultInstance(Separator.class, DEFAULT_INSTANCE);
    }
}
