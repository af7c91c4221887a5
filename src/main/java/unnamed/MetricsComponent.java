package unnamed;

/** The promotions' metrics. */
public final class MetricsComponent {
    /** Counts the promotions that passed targeting, by label. */
    public final Provider targetingCounter;

    public MetricsComponent(Provider targetingCounter) {
        this.targetingCounter = targetingCounter;
    }
}
