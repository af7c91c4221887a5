package unnamed;

/**
 * A host known to speak QUIC, in the Cronet engine's options.
 * Its schema is blank, as every message's here.
 */
public final class QuicHintProto extends MessageBuilderBase implements MessageFactory {
    public static final QuicHintProto DEFAULT_INSTANCE;
    public String host = "";
    public int port;
    public int alternatePort;

    private QuicHintProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new QuicHintProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(QuicHintProto.class, DEFAULT_INSTANCE = new QuicHintProto());
    }
}
