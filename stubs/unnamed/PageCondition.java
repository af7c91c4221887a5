// Stands in for the GrowthKit library's page condition message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** The condition a promotion's page is shown under. */
public final class PageCondition extends MessageBuilderBase implements MessageFactory {
    public static final PageCondition DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private PageCondition() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PageCondition();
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
        registerDefaultInstance(PageCondition.class, DEFAULT_INSTANCE = new PageCondition());
    }
}
