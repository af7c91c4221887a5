/*
 * Message with amount, unit and precision numbers and a label that starts empty. Numbered requests
 * to its dispatch method give schema info, a new instance, a builder, the default or a parser
 * created once.
 */
package unnamed;

public final class Spacing extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Spacing DEFAULT_INSTANCE = new Spacing();
    public int amount;
    public int unit;
    public int precision;
    public String label = "";

    private Spacing() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one means request 1 lands on case 0 and returns the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new Spacing();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is read once into a local, and the lock is taken only while it is
                // still null, then checked again inside.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Spacing.class) {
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
        registerDefaultInstance(Spacing.class, DEFAULT_INSTANCE);
    }
}
