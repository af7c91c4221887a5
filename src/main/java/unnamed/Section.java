/*
 * Message with index and kind numbers, an untyped value and a boolean flag; its schema array names
 * ParagraphGroup, Text, SimpleMessage and Shape as message classes. The dispatch method returns
 * schema info, new instances, a builder, the default or a shared parser.
 */
package unnamed;

public final class Section extends MessageBuilderBase implements MessageFactory {
    private static volatile Parser PARSER;
    public static final Section DEFAULT_INSTANCE = new Section();
    public int index = 0;
    public int kind;
    /**
     * Typed Object, so it can hold any of several reference types; null until set.
     */
    public Object value;
    public boolean flag;

    private Section() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request codes are shifted down by one, so request 7 reaches the parser in case 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ParagraphGroup.class, Text.class, SimpleMessage.class, Shape.class});
            case 3:
                return new Section();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Section.class) {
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
        registerDefaultInstance(Section.class, DEFAULT_INSTANCE);
    }
}
