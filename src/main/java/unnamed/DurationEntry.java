/*
 * A message whose dynamicMethod answers the base class's numbered requests with a byte 1, a new
 * instance, a builder on the default instance, or the default instance itself; any other number
 * throws.
 */
package unnamed;

/** One duration to record: its label, start and end times and extension. */
public final class DurationEntry extends MessageBuilderBase implements MessageFactory {
    public static final DurationEntry DEFAULT_INSTANCE = new DurationEntry();
    public String label = "";
    public long first;
    public long second;
    public MetricExtension metricExtension;

    private DurationEntry() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DurationEntry();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is set, since static initialisers run in textual order, so a
        // set instance is registered.
        registerDefaultInstance(DurationEntry.class, DEFAULT_INSTANCE);
    }
}
