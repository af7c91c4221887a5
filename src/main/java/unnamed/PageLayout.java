/*
 * Message with six Dimension margins, top, bottom, left, right, header and footer, plus an int of
 * flags. Its seven-entry schema array names no classes, and the dispatch method serves schema
 * info, instances, a builder, the default and a shared parser.
 */
package unnamed;

public final class PageLayout extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final PageLayout DEFAULT_INSTANCE = new PageLayout();
    /**
     * Each margin is a reference that stays null until set, including in the default instance.
     */
    public Dimension topMargin;
    public Dimension bottomMargin;
    public Dimension leftMargin;
    public Dimension rightMargin;
    public Dimension headerMargin;
    public Dimension footerMargin;
    public int flags;

    private PageLayout() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new PageLayout();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only threads that find the parser null take the class lock; the check inside the
                // lock keeps a second parser from being built.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PageLayout.class) {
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
        registerDefaultInstance(PageLayout.class, DEFAULT_INSTANCE);
    }
}
