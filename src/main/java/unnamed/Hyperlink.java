/*
 * Message linking a url string that starts empty, a target of type Uri2 and an int level. Its
 * dispatch method returns schema info, new instances, a builder, the default instance or a parser
 * made once and shared.
 */
package unnamed;

public final class Hyperlink extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Hyperlink DEFAULT_INSTANCE = new Hyperlink();
    public String url = "";
    /**
     * A reference field that is null until set.
     */
    public Uri2 target;
    public int level;

    private Hyperlink() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Hyperlink();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field into a local costs one volatile read once the parser
                // exists; the lock is only taken while it is still null.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Hyperlink.class) {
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
        registerDefaultInstance(Hyperlink.class, DEFAULT_INSTANCE);
    }
}
