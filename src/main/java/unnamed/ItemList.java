/*
 * Defines a paged list message with titles, counts, two Dimension values, an Options icon, a
 * payload and a list of entries, served through the numbered-request dispatcher dynamicMethod. The
 * RawMessageInfo returned for operation 3 refers to EntryKind.DEFAULT_KIND, Snapshot.class and
 * Attributes.ICON_INFO. ensureEntriesMutable swaps the entries field for a modifiable list when
 * the current one is not, and has to run before entries is changed. The default instance is built
 * and registered in the static block.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ItemList extends MessageBuilderBase implements MessageFactory {
    public int pageIndex;
    public String subtitle = "";
    public int count;
    public Dimension first;
    public Object payload;
    public int status = 0;
    /**
     * Starts as the static ProtoLists.EMPTY_LIST, one object shared by every new instance.
     */
    public ProtoList entries = ProtoLists.EMPTY_LIST;
    public Dimension second;
    public Options icon;
    public String title = "";
    public int pageSize;

    private ItemList() {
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
                                "",
                                "",
                                "",
                                "",
                                "",
                                EntryKind.DEFAULT_KIND,
                                "",
                                Snapshot.class,
                                "",
                                Attributes.ICON_INFO}
                );
            case 3:
                return new ItemList();
            case 4:
                return new MessageBuilder<>(ItemList.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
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
     * Checks isModifiable on the current list. If it reports false, the field is replaced by what
     * MessageBuilderBase.mutableCopy returns for it, so an already modifiable list is kept as is
     * and repeat calls do no copying.
     */
    public final void ensureEntriesMutable() {
        ProtoList list = this.entries;
        if (!list.isModifiable()) {
            this.entries = MessageBuilderBase.mutableCopy(list);
        }
    }

    private static volatile Parser PARSER;

    public static final ItemList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemList();
        MessageBuilderBase.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }
}
