package unnamed;

/**
 * Records one duration from Dart for the label it is applied to, from start to end with the
 * extension. The last argument numbers the function, as in the plugin's other numbered functions
 * (the plugin makes only number 1); it selects nothing here.
 */
public final class DurationRecord implements Function {
    public final long start;
    public final long end;
    public final MetricExtension extension;

    public DurationRecord(long start, long end, MetricExtension extension, int functionId) {
        this.start = start;
        this.end = end;
        this.extension = extension;
    }

    @Override
    public final Object apply(Object channelEvent) {
        Primes.getInstance().post((ChannelEvent) channelEvent, start, end, extension);
        return null;
    }
}
