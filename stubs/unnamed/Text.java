// Stands in for the GrowthKit library's app state targeting term message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A targeting term on an app state, by its id. */
public final class Text extends MessageBuilderBase implements MessageFactory {
    public static final Text DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public String text = "";

    private Text() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Text();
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
        registerDefaultInstance(Text.class, DEFAULT_INSTANCE = new Text());
    }
}
