// Stands in for the promotions library's batch of promotions message (a bundled copy). Its schema
// is blank, as every message's here: none of its fields is known on the wire.
package unnamed;

public final class Batch extends MessageBuilderBase implements MessageFactory {
    public static final Batch DEFAULT_INSTANCE;
    public ProtoList items = ProtoLists.EMPTY_LIST;
    private static volatile Parser parser;

    private Batch() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Batch();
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
        registerDefaultInstance(Batch.class, DEFAULT_INSTANCE = new Batch());
    }
}
