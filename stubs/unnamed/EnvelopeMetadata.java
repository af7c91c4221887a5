// Stands in for a bundled library's envelope metadata message (a bundled copy). Its schema is blank, as every
// message's here. No job here reaches it.
package unnamed;

/** A payload's metadata. */
public final class EnvelopeMetadata extends MessageBuilderBase implements MessageFactory {
    public static final EnvelopeMetadata DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private EnvelopeMetadata() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new EnvelopeMetadata();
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
        registerDefaultInstance(EnvelopeMetadata.class, DEFAULT_INSTANCE = new EnvelopeMetadata());
    }

    /** Sets the metadata's defaults; it has no known field. */
    public static void initDefaults(EnvelopeMetadata metadata) {}
}
