// Stands in for the GrowthKit library's secondary content message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A promotion's secondary content. */
public final class SecondaryContent extends MessageBuilderBase implements MessageFactory {
    public static final SecondaryContent DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public Object detail;

    private SecondaryContent() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new SecondaryContent();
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
        registerDefaultInstance(SecondaryContent.class, DEFAULT_INSTANCE = new SecondaryContent());
    }
}
