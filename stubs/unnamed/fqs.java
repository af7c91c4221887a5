// Stands in for protobuf's Any message (a bundled copy), a message of any type packed with its
// type's name. Its schema is blank, as every message's here: none of its fields is known on the
// wire.
package unnamed;

public final class fqs extends MessageBuilderBase implements MessageFactory {
    public static final fqs DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private fqs() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new fqs();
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
        registerDefaultInstance(fqs.class, DEFAULT_INSTANCE = new fqs());
    }
}
