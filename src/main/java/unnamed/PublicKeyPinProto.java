/*
 * Holds one host's pinned key hashes, its hostname, a subdomains flag and an expiry as public
 * fields. The static block creates the one default instance and registers it, and dynamicMethod
 * hands it out.
 */
package unnamed;

/**
 * A host's pinned public keys, in the Cronet engine's options.
 * Its schema is blank, as every message's here.
 */
public final class PublicKeyPinProto extends MessageBuilderBase implements MessageFactory {
    public static final PublicKeyPinProto DEFAULT_INSTANCE;
    public ProtoList<ProtoByteString> pinHashes = ProtoLists.EMPTY_LIST;
    public String hostname = "";
    public boolean includeSubdomains;
    public long expirationMillis;

    private PublicKeyPinProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // Only the numbers 1, 4 and 6 are answered: the byte 1, a new empty message, or the shared
        // default. Any other number throws.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PublicKeyPinProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(PublicKeyPinProto.class, DEFAULT_INSTANCE = new PublicKeyPinProto());
    }
}
