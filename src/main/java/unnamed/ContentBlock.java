/*
 * Message with a kind number and an untyped content slot. The schema array names PingRequest, Cell
 * and Caption as message classes, and the dispatch method serves schema info, instances, builders,
 * the default and a shared parser.
 */
package unnamed;

public final class ContentBlock extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final ContentBlock DEFAULT_INSTANCE = new ContentBlock();
    /**
     * Starts at 0 in every instance, including the default.
     */
    public int kind = 0;

    /**
     * Declared as Object, so it can hold a reference of any type; it starts null.
     */
    public Object content;

    private ContentBlock() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PingRequest.class, Cell.class, Caption.class});
            case 3:
                return new ContentBlock();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentBlock.class) {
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
        // Registered after DEFAULT_INSTANCE is set, since static code runs in textual order.
        registerDefaultInstance(ContentBlock.class, DEFAULT_INSTANCE);
    }
}
