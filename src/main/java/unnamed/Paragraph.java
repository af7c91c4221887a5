/*
 * Message with a type number and an untyped content slot; its schema array names Spacing, Media
 * and Separator as message classes. The dispatch method turns numbered requests into schema info,
 * a new instance, a builder, the shared default or a parser made once.
 */
package unnamed;

public final class Paragraph extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Paragraph DEFAULT_INSTANCE = new Paragraph();
    /**
     * Zero in every fresh instance and in the default.
     */
    public int type = 0;

    public Object content;

    private Paragraph() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Spacing.class, Media.class, Separator.class});
            case 3:
                return new Paragraph();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Paragraph.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, so the registered default is never null.
        registerDefaultInstance(Paragraph.class, DEFAULT_INSTANCE);
    }
}
