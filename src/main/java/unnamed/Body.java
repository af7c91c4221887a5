/*
 * Message whose one field is a list of SectionList messages. Its dispatch method turns numbered
 * requests into schema info, a fresh instance, a builder, the shared default instance or a lazily
 * built parser, and loading the class registers that default.
 */
package unnamed;

public final class Body extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Body DEFAULT_INSTANCE = new Body();
    /**
     * Every new instance starts with the same shared ProtoLists.EMPTY_LIST object.
     */
    public ProtoList sectionLists = ProtoLists.EMPTY_LIST;

    private Body() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted by one, so request 3 lands on case 2 and request 7 on case 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SectionList.class});
            case 3:
                return new Body();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Body.class) {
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
        registerDefaultInstance(Body.class, DEFAULT_INSTANCE);
    }
}
