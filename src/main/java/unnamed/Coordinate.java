/*
 * Coordinate holds no fields of its own; each request number to dynamicMethod returns one fixed
 * kind of answer, and those that need a prototype (3, 5, 6, 7) take the DEFAULT_INSTANCE that the
 * static block registers when the class loads.
 */
package unnamed;

/** The message of ViewConfig's start and end. Its schema is blank, as every message's here. */
public final class Coordinate extends MessageBuilderBase implements MessageFactory {
    public static final Coordinate DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Coordinate() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Coordinate();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The parser is made once, on the first request for 7, and then returned as is.
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(Coordinate.class, DEFAULT_INSTANCE = new Coordinate());
    }
}
