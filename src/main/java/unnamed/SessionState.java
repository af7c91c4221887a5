/*
 * Defines a message type holding an enabled flag, a count, a Document and a ClientLabels value,
 * served through the numbered-request dispatcher dynamicMethod. Its RawMessageInfo array holds
 * only strings, with no class or attribute references. The static block creates and registers the
 * default instance, which backs builders, the parser and operation 6.
 */
package unnamed;

@SuppressWarnings("unused")
public final class SessionState extends MessageBuilderBase implements MessageFactory {
    public boolean enabled;
    /**
     * Holds the ClientLabels message type defined alongside this one; while unset it stays null.
     */
    public ClientLabels second;
    public int count;
    public Document first;

    private SessionState() {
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
                        new Object[]{
                                "",
                                "",
                                "",
                                ""}
                );
            case 3:
                return new SessionState();
            case 4:
                return new MessageBuilder<>(SessionState.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once PARSER is set the lock is never taken again; until then, threads serialize
                // on SessionState.class.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionState.class) {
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

    public static final SessionState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionState();
        MessageBuilderBase.registerDefaultInstance(SessionState.class, DEFAULT_INSTANCE);
    }
}
