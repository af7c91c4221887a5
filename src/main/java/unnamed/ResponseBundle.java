/*
 * Defines a paged response message with a status, counts, start and end indexes, a page size, a
 * hasMore flag and a payload, served through dynamicMethod's numbered requests. The RawMessageInfo
 * for operation 3 lists the classes Document, Settings, PageInfo, ItemList, SessionState and
 * Hyperlink plus three Attributes entries. This links the type to Settings, ItemList and
 * SessionState, which are defined alongside it. The static block builds and registers the default
 * instance, and the parser is made on first use.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ResponseBundle extends MessageBuilderBase implements MessageFactory {
    public int status = 0;
    public boolean hasMore;
    public int count;
    public int endIndex;
    public int startIndex;
    public int pageSize;
    public Object payload;

    private ResponseBundle() {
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
                                Document.class,
                                Settings.class,
                                PageInfo.class,
                                ItemList.class,
                                SessionState.class,
                                "",
                                Attributes.ENTRIES_INFO,
                                "",
                                Attributes.PAGE_SIZE_INFO,
                                "",
                                "",
                                Attributes.OPTIONS_INFO,
                                Hyperlink.class}
                );
            case 3:
                // Operation 4 yields a fresh instance, not DEFAULT_INSTANCE.
                return new ResponseBundle();
            case 4:
                return new MessageBuilder<>(ResponseBundle.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked pattern as the other types: a volatile read outside the
                // lock, a second read inside it, and one DefaultInstanceParser built from
                // DEFAULT_INSTANCE.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResponseBundle.class) {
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

    public static final ResponseBundle DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ResponseBundle();
        MessageBuilderBase.registerDefaultInstance(ResponseBundle.class, DEFAULT_INSTANCE);
    }
}
