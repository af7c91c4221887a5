// Stands in for the Primes library's metric extension message (a bundled copy). Its schema is
// blank, as every message's here: none of its fields is known on the wire.
package unnamed;

/** The app's own values that go with a metric. */
public final class MetricExtension extends MessageBuilderBase implements MessageFactory {
    public static final MetricExtension DEFAULT_INSTANCE = new MetricExtension();

    private MetricExtension() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new MetricExtension();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(MetricExtension.class, DEFAULT_INSTANCE);
    }
}
