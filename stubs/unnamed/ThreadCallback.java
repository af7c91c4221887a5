// Stands in for the GrowthKit's triggered promotion (a bundled copy): the promotion, the account it
// is for and when its event came.
package unnamed;

public final class ThreadCallback {
    public final String accountName;
    public final Promotion promotion;
    public final long triggerTimeMillis;

    ThreadCallback(String accountName, Promotion promotion, long triggerTimeMillis) {
        this.accountName = accountName;
        this.promotion = promotion;
        this.triggerTimeMillis = triggerTimeMillis;
    }

    public static PromoContextBuilder builder() {
        return new PromoContextBuilder();
    }

    @Override
    public String toString() {
        return "ThreadCallback{" + accountName + ", " + PromotionKeys.keyOf(promotion) + ", "
                + triggerTimeMillis + "}";
    }
}
