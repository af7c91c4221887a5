// Stands in for the GrowthKit library's visual element targeting term message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A targeting term on visual element events. */
public final class Media extends MessageBuilderBase implements MessageFactory {
    public static final Media DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Media() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Media();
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
        registerDefaultInstance(Media.class, DEFAULT_INSTANCE = new Media());
    }
}
