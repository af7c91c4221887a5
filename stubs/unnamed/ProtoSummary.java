// Stand-in for the push library's client summary message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A summary of the client app: its identifier, version, kind and label. */
public final class ProtoSummary extends MessageBuilderBase implements MessageFactory {
    public static final ProtoSummary defaultInstance;
    private static volatile Parser parser;

    public String identifier = "";
    public String version = "";
    public int kind;
    public String label = "";

    private ProtoSummary() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new ProtoSummary();
            case 5:
                return new MessageBuilder<>(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(defaultInstance);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(ProtoSummary.class, defaultInstance = new ProtoSummary());
    }
}
