// Stands in for the GrowthKit library's epoch time message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A time in seconds since the epoch. */
public final class EpochTime extends MessageBuilderBase implements MessageFactory {
    public static final EpochTime DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public long seconds;

    private EpochTime() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new EpochTime();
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
        registerDefaultInstance(EpochTime.class, DEFAULT_INSTANCE = new EpochTime());
    }
}
