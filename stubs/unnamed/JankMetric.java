// Stands in for the Primes library's jank metric message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A jank metric: its event name, frame statistics and extension, with their presence bits. */
public final class JankMetric extends MessageBuilderBase implements MessageFactory {
    public static final JankMetric DEFAULT_INSTANCE = new JankMetric();
    public int bitField;
    public String eventName = "";
    public JankStats stats;
    public MetricExtension extension;

    private JankMetric() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new JankMetric();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(JankMetric.class, DEFAULT_INSTANCE);
    }
}
