// Stands in for the GrowthKit library's permission targeting term message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A targeting term on an Android permission's state. */
public final class Shape extends MessageBuilderBase implements MessageFactory {
    public static final Shape DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int permission;

    private Shape() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Shape();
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
        registerDefaultInstance(Shape.class, DEFAULT_INSTANCE = new Shape());
    }
}
