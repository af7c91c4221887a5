/*
 * Holds the Cronet engine's options as a message: the base class calls dynamicMethod for its needs
 * and finds the single default instance that the static block registers.
 */
package unnamed;

/**
 * The Cronet engine's options that Dart sends with method_init.
 * Its schema is blank, as every message's here.
 */
public final class CronetProtoConfig extends MessageBuilderBase implements MessageFactory {
    public static final CronetProtoConfig DEFAULT_INSTANCE;
    public boolean enableQuic;
    public ProtoList<PublicKeyPinProto> publicKeyPins = ProtoLists.EMPTY_LIST;
    public ProtoList<QuicHintProto> quicHints = ProtoLists.EMPTY_LIST;

    private CronetProtoConfig() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // The answer depends on the code alone, and arg is ignored: 1 yields the byte 1, 4 a fresh
        // empty config and 6 the shared default; any other code throws.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new CronetProtoConfig();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(CronetProtoConfig.class, DEFAULT_INSTANCE = new CronetProtoConfig());
    }
}
