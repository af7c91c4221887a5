// Stand-in for the push library's throwable message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A throwable: its class, message and stack frames. */
public final class ThrowableProto extends MessageBuilderBase implements MessageFactory {
    public static final ThrowableProto defaultInstance;
    private static volatile Parser parser;
    public int presenceBits;
    public String className = "";
    public String message = "";
    public ProtoList stackFrames = ProtoLists.EMPTY_LIST;

    private ThrowableProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new ThrowableProto();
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
        registerDefaultInstance(ThrowableProto.class, defaultInstance = new ThrowableProto());
    }
}
