/*
 * Message holding one list of Section messages, which starts as the shared empty list. Numbered
 * requests to its dispatch method give schema info, a new instance, a builder, the default or a
 * parser built once.
 */
package unnamed;

public final class SectionList extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final SectionList DEFAULT_INSTANCE = new SectionList();
    public ProtoList sections = ProtoLists.EMPTY_LIST;

    private SectionList() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, ending with Section.class; a new RawMessageInfo is made on each
                // call.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Section.class});
            case 3:
                return new SectionList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created under the class lock and published through the volatile field, so
                // all callers share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SectionList.class) {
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
        registerDefaultInstance(SectionList.class, DEFAULT_INSTANCE);
    }
}
