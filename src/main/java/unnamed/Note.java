/*
 * Message with a kind number and an untyped value slot, with a two-entry schema array that names
 * no message classes. Its dispatch method serves schema info, instances, builders, the default and
 * a shared parser.
 */
package unnamed;

public final class Note extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Note DEFAULT_INSTANCE = new Note();
    public int kind = 0;

    /**
     * Typed Object and null until set.
     */
    public Object value;

    private Note() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Note();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Note.class) {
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
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        registerDefaultInstance(Note.class, DEFAULT_INSTANCE);
    }
}
