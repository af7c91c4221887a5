/*
 * Posts a ChannelEvent to the Primes singleton together with a duration read from durationSupplier
 * at apply time, the stored long and the metric extension. It always returns null.
 */
package unnamed;

public final class PrimesMetricTask implements Function {
    public PrimesMetricTask(Result duration,
                            long eventType,
                            MetricExtension extension) {
        this.durationSupplier = duration;
        this.timestamp = eventType;
        this.metricType = extension;
    }

    @Override
    public final Object apply(Object channelEvent) {
        Primes eventBus = Primes.getInstance();
        eventBus.post((ChannelEvent) channelEvent, (Long) this.durationSupplier.get(),
                timestamp, metricType);
        return null;
    }

    public final Result durationSupplier;
    public final long timestamp;
    public final MetricExtension metricType;
}
