// Stands in for the GrowthKit library's content config message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A promotion's pages. */
public final class ContentConfig extends MessageBuilderBase implements MessageFactory {
    public static final ContentConfig DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public ProtoList entries = ProtoLists.EMPTY_LIST;

    private ContentConfig() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ContentConfig();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(ContentConfig.class, DEFAULT_INSTANCE = new ContentConfig());
    }
}
