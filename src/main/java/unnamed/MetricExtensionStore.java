package unnamed;

/** Holds the metric extension that Dart set for crash reports; null when none is set. */
public final class MetricExtensionStore {
    public volatile MetricExtension metricExtension;
}
