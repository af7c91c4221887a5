/*
 * A message type with three int fields that answers the message runtime's numbered requests
 * through its dynamic method.
 */
package unnamed;

/** A bucket of frames in Dart's statistics: how many, the longest one's duration, the bucket. */
public final class FrameData extends MessageBuilderBase implements MessageFactory {
    public static final FrameData DEFAULT_INSTANCE = new FrameData();
    public int count;
    public int maxDuration;
    public int bucket;

    private FrameData() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // Only numbers 1 and 3 to 7 are answered; any other number, 2 included, throws.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The schema string is empty and the object array is empty, so count, maxDuration
                // and bucket are not described here.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new FrameData();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // A new parser is built on every request; nothing is cached.
                return new DefaultInstanceParser(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(FrameData.class, DEFAULT_INSTANCE);
    }
}
