// Stands in for a bundled library's payload envelope message (a bundled copy). Its schema is blank, as every
// message's here. No job here reaches it.
package unnamed;

/** A payload with its metadata. */
public final class PayloadEnvelope extends MessageBuilderBase implements MessageFactory {
    public static final PayloadEnvelope DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int presenceBits;
    public int payloadCase;
    public Object payload;
    public EnvelopeMetadata metadata;

    private PayloadEnvelope() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PayloadEnvelope();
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
        registerDefaultInstance(PayloadEnvelope.class, DEFAULT_INSTANCE = new PayloadEnvelope());
    }
}
