// Stands in for the GrowthKit library's page annotation message (a bundled copy). Its schema is blank, as
// every message's here.
package unnamed;

/** An annotation of a promotion's page. */
public final class Annotation extends MessageBuilderBase implements MessageFactory {
    public static final Annotation DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Annotation() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Annotation();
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
        registerDefaultInstance(Annotation.class, DEFAULT_INSTANCE = new Annotation());
    }
}
