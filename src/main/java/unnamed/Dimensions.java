/*
 * Message of three int measures, width, height and depth, all starting at 0. Numbered requests to
 * its dispatch method return schema info, a new instance, a builder, the shared default or a
 * parser built once.
 */
package unnamed;

public final class Dimensions extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Dimensions DEFAULT_INSTANCE = new Dimensions();
    public int width;
    public int height;
    public int depth;

    private Dimensions() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps request 1 to case 0, which answers with the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Dimensions();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: the second read inside the lock
                // stops two threads that both saw null from each building a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Dimensions.class) {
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
        registerDefaultInstance(Dimensions.class, DEFAULT_INSTANCE);
    }
}
