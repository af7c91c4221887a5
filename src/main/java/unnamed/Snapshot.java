/*
 * Defines a message type holding a width, a height, a PageLayout and a Note, served through the
 * numbered-request dispatcher dynamicMethod. Its RawMessageInfo array includes
 * Attributes.SIZE_INFO. The static block creates and registers the default instance, which
 * operation 6 returns. getEntries builds an EntryList on each call instead of reading a field.
 */
package unnamed;

@SuppressWarnings("unused")
public final class Snapshot extends MessageBuilderBase implements MessageFactory {
    public PageLayout first;
    public int width;
    public int height;
    public Note second;

    private Snapshot() {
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
                                Attributes.SIZE_INFO,
                                "",
                                ""}
                );
            case 3:
                return new Snapshot();
            case 4:
                return new MessageBuilder<>(Snapshot.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read into a local and re-read under the class lock, so
                // one parser is created and then returned on every request.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Snapshot.class) {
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

    public static final Snapshot DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Snapshot();
        MessageBuilderBase.registerDefaultInstance(Snapshot.class, DEFAULT_INSTANCE);
    }

    /** The snapshot's entries: no known field holds any. */
    public final EntryList getEntries() {
        // Each call returns a new EntryList object, so callers never share one between calls.
        return new EntryList();
    }
}
