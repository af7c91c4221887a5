// Stands in for the visual element library's event message (a bundled copy). Its schema is blank,
// as every message's here: none of its fields is known on the wire.
package unnamed;

/** What the user did with a visual element, and the paths of the element's nodes. */
public final class VisualElementEvent extends MessageBuilderBase implements MessageFactory {
    public static final VisualElementEvent DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int bitField;
    public int userEvent;
    public ProtoList nodes = ProtoLists.EMPTY_LIST;

    private VisualElementEvent() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new VisualElementEvent();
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
        registerDefaultInstance(VisualElementEvent.class, DEFAULT_INSTANCE = new VisualElementEvent());
    }

    /** Adds a node's path to the event that the builder builds. */
    public static void addNode(MessageBuilder builder, VisualElementPath node) {
        builder.copyOnWrite();
        VisualElementEvent event = (VisualElementEvent) builder.instance;
        event.nodes = event.nodes.isModifiable() ? event.nodes : mutableCopy(event.nodes);
        event.nodes.add(node);
    }
}
