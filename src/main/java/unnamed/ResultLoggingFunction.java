/*
 * Logs a promotion's funnel or event at fine level once the step before it has given its result.
 * It then hands on an already completed null future, so the chain goes on. The kind fixes how the
 * subject is read: 3 as a TriggerInfo for its time, 4 as a PromotionShownRecord for its action
 * type.
 */
package unnamed;

/**
 * Logs a shown promotion's metrics once it is shown: kind 3 the funnel (its trigger), kind 4 the
 * event (its shown record).
 */
public final class ResultLoggingFunction implements AsyncTransform {
    private final Object subject;
    private final Promotion promotion;
    private final int kind;

    public ResultLoggingFunction(GnpComponent component, Object subject, Promotion promotion, int kind) {
        this.subject = subject;
        this.promotion = promotion;
        this.kind = kind;
    }

    /**
     * Same as the four-argument form; the byte array is ignored.
     */
    public ResultLoggingFunction(GnpComponent component, Object subject, Promotion promotion, int kind,
            byte[] unused) {
        this(component, subject, promotion, kind);
    }

    @Override
    public ListenableFuture apply(Object shown) {
        String key = PromotionKeys.keyOf(promotion);
        switch (kind) {
            case 3:
                GnpComponent.LOGGER.atFine().log("Funnel: promotion %s triggered at %d, shown: %s",
                        key, ((TriggerInfo) subject).timeMillis, shown);
                break;
            case 4:
                GnpComponent.LOGGER.atFine().log("Event: promotion %s recorded with action %d, shown: %s",
                        key, ((PromotionShownRecord) subject).actionType, shown);
                break;
            default:
                // Any other kind throws from apply itself instead of returning a failed future.
                throw new IllegalArgumentException("kind " + kind);
        }
        return SdkUtils.immediateFuture(null);
    }
}
