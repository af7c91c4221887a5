package unnamed;

/** A triggered promotion: the promotion, the account it is for and when its event came. */
public final class PromoContext {
    public final String accountName;
    public final Promotion promotion;
    public final long triggerTimeMillis;

    PromoContext(String accountName, Promotion promotion, long triggerTimeMillis) {
        this.accountName = accountName;
        this.promotion = promotion;
        this.triggerTimeMillis = triggerTimeMillis;
    }

    public static PromoContextBuilder builder() {
        return new PromoContextBuilder();
    }

    @Override
    public String toString() {
        return "PromoContext{" + accountName + ", " + promotion.promotionId + ", " + triggerTimeMillis
                + "}";
    }
}
