/*
 * Message with start, end and flags numbers and a tabStops list; Paragraph is the one message
 * class named in its schema array. Its dispatch method serves schema info, instances, a builder,
 * the default and a parser built on first request.
 */
package unnamed;

public final class ParagraphGroup extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final ParagraphGroup DEFAULT_INSTANCE = new ParagraphGroup();
    public int start;
    public int end;
    public int flags;
    /**
     * Every new instance begins with the same shared ProtoLists.EMPTY_LIST object.
     */
    public ProtoList tabStops = ProtoLists.EMPTY_LIST;

    private ParagraphGroup() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Paragraph.class});
            case 3:
                return new ParagraphGroup();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field makes a parser written under the lock visible to threads that
                // read it later without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ParagraphGroup.class) {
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
        registerDefaultInstance(ParagraphGroup.class, DEFAULT_INSTANCE);
    }
}
