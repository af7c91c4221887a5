package unnamed;

/** The enum verifier that MetricEventMessage's schema names. */
public final class MetricFields {
    public static final Object DEFAULT = new Object();

    private MetricFields() {}
}
