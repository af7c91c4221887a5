/*
 * Message with count, mode, id and version numbers, a title that starts empty, a Dimension layout,
 * a list of items and an untyped payload. Its schema array mixes field entries, verifier objects
 * from Attributes named for id and version, and the message classes Annotation, Snapshot,
 * ContentBlock and EmptyMessage.
 */
package unnamed;

public final class Page extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Page DEFAULT_INSTANCE = new Page();
    public int count;
    public int mode = 0;

    public int id;
    public String title = "";
    public Dimension layout;
    /**
     * Starts as the shared ProtoLists.EMPTY_LIST, one object across all new instances.
     */
    public ProtoList items = ProtoLists.EMPTY_LIST;
    public int version;
    /**
     * Typed Object so one field can hold references of differing types; null until set.
     */
    public Object payload;

    private Page() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Attributes.PAGE_ID_VERIFIER, "", Annotation.class, "", Attributes.PAGE_VERSION_VERIFIER, "", "", Snapshot.class, ContentBlock.class, EmptyMessage.class});
            case 3:
                return new Page();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Page.class) {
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
        registerDefaultInstance(Page.class, DEFAULT_INSTANCE);
    }
}
