// Stand-in for the push library's stack frame message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A stack frame: its class, method, file and line. */
public final class StackFrameProto extends MessageBuilderBase implements MessageFactory {
    public static final StackFrameProto defaultInstance;
    private static volatile Parser parser;
    public int presenceBits;
    public String className = "";
    public String methodName = "";
    public String fileName = "";
    public int lineNumber;

    private StackFrameProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new StackFrameProto();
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
        registerDefaultInstance(StackFrameProto.class, defaultInstance = new StackFrameProto());
    }
}
