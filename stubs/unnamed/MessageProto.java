// Stands in for the push library's versioned thread identifier message (a bundled copy). Its
// schema is blank, as every message's here: none of its fields is known on the wire.
package unnamed;

public final class MessageProto extends MessageBuilderBase implements MessageFactory {
    public static final MessageProto DEFAULT_INSTANCE;
    /** The identified thread's id. */
    public String threadId = "";
    private static volatile Parser parser;

    private MessageProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new MessageProto();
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
        registerDefaultInstance(MessageProto.class, DEFAULT_INSTANCE = new MessageProto());
    }
}
