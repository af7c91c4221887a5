// Stand-in for the push library's profile account message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A profile's account. */
public final class ProfileAccountProto extends MessageBuilderBase implements MessageFactory {
    public static final ProfileAccountProto defaultInstance;
    private static volatile Parser parser;
    public String name = "";

    private ProfileAccountProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new ProfileAccountProto();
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
        registerDefaultInstance(ProfileAccountProto.class, defaultInstance = new ProfileAccountProto());
    }
}
