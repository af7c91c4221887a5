package unnamed;

/** Builds a PromoContext. */
public final class PromoContextBuilder {
    public String accountName;
    private Promotion promotion;
    private long triggerTimeMillis;

    public PromoContextBuilder setPromotion(Promotion promotion) {
        this.promotion = promotion;
        return this;
    }

    public PromoContextBuilder setTriggerTime(long triggerTimeMillis) {
        this.triggerTimeMillis = triggerTimeMillis;
        return this;
    }

    public PromoContext build() {
        return new PromoContext(accountName, Checks.checkNotNull(promotion), triggerTimeMillis);
    }
}
