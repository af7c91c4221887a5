// Stands in for the visual element library's path message (a bundled copy). Its schema is blank,
// as every message's here: none of its fields is known on the wire.
package unnamed;

/** The node types of a path from the root to a visual element. */
public final class VisualElementPath extends MessageBuilderBase implements MessageFactory {
    public static final VisualElementPath DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public ProtoList ids = ProtoLists.EMPTY_LIST;

    private VisualElementPath() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new VisualElementPath();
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
        registerDefaultInstance(VisualElementPath.class, DEFAULT_INSTANCE = new VisualElementPath());
    }

    /** Adds a node type to the path that the builder builds. */
    public static void addId(MessageBuilder builder, int id) {
        builder.copyOnWrite();
        VisualElementPath path = (VisualElementPath) builder.instance;
        path.ids = path.ids.isModifiable() ? path.ids : mutableCopy(path.ids);
        path.ids.add(id);
    }
}
