/*
 * Defines a message type holding an item list, start and end Coordinate values and a count, served
 * through the numbered-request dispatcher dynamicMethod. Its RawMessageInfo array ends in
 * ViewDefaults.ITEM_CONVERTER. The type also exposes a static CONVERTER built once at class load.
 * Static blocks run in source order, so CONVERTER is set before the default instance is created
 * and registered.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ViewConfig extends MessageBuilderBase implements MessageFactory {
    /**
     * Starts as the static ProtoLists.EMPTY_LIST, one object shared by every new instance.
     */
    public ProtoList items = ProtoLists.EMPTY_LIST;
    public Coordinate start;
    public Coordinate end;
    public int count;

    private ViewConfig() {
    }

    public static final ValueConverter CONVERTER;

    static {
        CONVERTER = new ValueConverterImpl(8);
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
                                "",
                                ViewDefaults.ITEM_CONVERTER}
                );
            case 3:
                // Operation 4 yields a new instance separate from DEFAULT_INSTANCE.
                return new ViewConfig();
            case 4:
                return new MessageBuilder<>(ViewConfig.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: after the first build, later calls return the
                // cached parser without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ViewConfig.class) {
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

    public static final ViewConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ViewConfig();
        MessageBuilderBase.registerDefaultInstance(ViewConfig.class, DEFAULT_INSTANCE);
    }
}
