// Stand-in for the push library's bit set message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A set of flags, as bits of 64-bit words. */
public final class LongListProto extends MessageBuilderBase implements MessageFactory {
    public static final LongListProto defaultInstance;
    private static volatile Parser parser;
    private static final LongList EMPTY = new LongList(java.util.Collections.emptyList());

    static {
        EMPTY.makeImmutable();
    }

    public LongList values = EMPTY;

    private LongListProto() {}

    /** Makes the words modifiable, copying them when they are not. */
    public void ensureValuesMutable() {
        if (!values.isModifiable()) {
            values = new LongList(values);
        }
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new LongListProto();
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
        registerDefaultInstance(LongListProto.class, defaultInstance = new LongListProto());
    }
}
