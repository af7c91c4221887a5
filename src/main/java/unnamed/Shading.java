/*
 * Message with rows and columns numbers and a size of type Color2; its schema array ends with a
 * verifier object from Attributes named for columns. The dispatch method serves schema info,
 * instances, a builder, the default and a shared parser.
 */
package unnamed;

public final class Shading extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Shading DEFAULT_INSTANCE = new Shading();
    public int rows;
    /**
     * A reference that is null until set, also in the default instance.
     */
    public Color2 size;
    public int columns;

    private Shading() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Attributes.SHADING_COLUMNS_VERIFIER});
            case 3:
                return new Shading();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Shading.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Registration runs after DEFAULT_INSTANCE is assigned, since static code runs in textual
        // order.
        registerDefaultInstance(Shading.class, DEFAULT_INSTANCE);
    }
}
