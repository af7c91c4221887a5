/*
 * Message with seven int fields, a name and description that start empty, and a list of entries
 * that is copied to a mutable form on demand before changes. Its schema array mixes field entries,
 * the message classes Page and Snapshot, and verifier objects from Attributes.
 */
package unnamed;

public final class Document extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Document DEFAULT_INSTANCE = new Document();
    public int x;
    public int y;
    public int width;
    public int height;
    public int weight;
    public int flags;
    public int depth;
    public String name = "";
    public String description = "";
    public ProtoList entries = ProtoLists.EMPTY_LIST;
    /**
     * Initialized after entries, so it holds the same list object; ensureMutableEntries later
     * replaces entries but leaves this field pointing at the earlier list.
     */
    public ProtoList pendingEntries = this.entries;

    private Document() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Page.class, "", Attributes.DOCUMENT_Y_VERIFIER, "", Attributes.DOCUMENT_WIDTH_VERIFIER, "", Attributes.DOCUMENT_HEIGHT_VERIFIER, "", Attributes.DOCUMENT_WEIGHT_VERIFIER, "", Attributes.DOCUMENT_FLAGS_VERIFIER, "", Snapshot.class, "", Attributes.DOCUMENT_DEPTH_VERIFIER});
            case 3:
                return new Document();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Document.class) {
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

    /**
     * Call before changing entries: a list that reports it cannot be modified is replaced by a
     * mutable copy, while a modifiable one is kept as it is.
     */
    public final void ensureMutableEntries() {
        ProtoList tmp = this.entries;
        if (!tmp.isModifiable()) {
            this.entries = MessageBuilderBase.mutableCopy(tmp);
        }
    }

    static {
        registerDefaultInstance(Document.class, DEFAULT_INSTANCE);
    }
}
