// Stands in for protobuf's Timestamp message (the well-known type, a bundled copy). Its schema is
// blank, as every message's here.
package unnamed;

/** A point in time: seconds and nanoseconds since the epoch. */
public final class ProtoTimestamp extends MessageBuilderBase implements MessageFactory {
    public static final ProtoTimestamp DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public long seconds;
    public int nanos;

    private ProtoTimestamp() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoTimestamp();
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
        registerDefaultInstance(ProtoTimestamp.class, DEFAULT_INSTANCE = new ProtoTimestamp());
    }
}
