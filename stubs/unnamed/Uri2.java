// Stands in for the push library's link message (a bundled copy), which push messages carry.
// Its schema is blank, as every message's here: none of its fields is known on the wire.
package unnamed;

public final class Uri2 extends MessageBuilderBase implements MessageFactory {
    public static final Uri2 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Uri2() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Uri2();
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
        registerDefaultInstance(Uri2.class, DEFAULT_INSTANCE = new Uri2());
    }
}
