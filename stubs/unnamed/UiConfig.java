// Stands in for the GrowthKit library's UI config message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** How a promotion is shown: its UI type, its content, and whether it is a control group's. */
public final class UiConfig extends MessageBuilderBase implements MessageFactory {
    public static final UiConfig DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int uiType;
    public boolean isControlGroup;
    public int contentCase;
    public Object content;

    private UiConfig() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new UiConfig();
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
        registerDefaultInstance(UiConfig.class, DEFAULT_INSTANCE = new UiConfig());
    }
}
