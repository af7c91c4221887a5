/*
 * The static block creates DEFAULT_INSTANCE and registers it under Color2.class as the class
 * loads, so dynamicMethod's builder (5), default (6) and parser (7) answers all rest on that one
 * instance, while 4 makes a fresh one and 1 answers the byte 1.
 */
package unnamed;

/** The message of Shading's size. Its schema is blank, as every message's here. */
public final class Color2 extends MessageBuilderBase implements MessageFactory {
    public static final Color2 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Color2() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Color2();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                }
                return parser;
            // Numbers with no case, such as 2 or 8, throw UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(Color2.class, DEFAULT_INSTANCE = new Color2());
    }
}
