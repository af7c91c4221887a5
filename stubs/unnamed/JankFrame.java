// Stands in for the Primes library's frame bucket message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A bucket of frames: how many, the longest one's duration and the bucket, with presence bits. */
public final class JankFrame extends MessageBuilderBase implements MessageFactory {
    public static final JankFrame DEFAULT_INSTANCE = new JankFrame();
    public int bitField;
    public int count;
    public int maxDuration;
    public int bucket;

    private JankFrame() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new JankFrame();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(JankFrame.class, DEFAULT_INSTANCE);
    }
}
