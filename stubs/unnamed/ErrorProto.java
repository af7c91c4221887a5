// Stand-in for the push library's error report message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** An error: the throwable it reports. */
public final class ErrorProto extends MessageBuilderBase implements MessageFactory {
    public static final ErrorProto defaultInstance;
    private static volatile Parser parser;
    public int presenceBits;
    public ThrowableProto throwable;

    private ErrorProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new ErrorProto();
            case 5:
                return new MessageBuilder<>(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(defaultInstance);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(ErrorProto.class, defaultInstance = new ErrorProto());
    }
}
