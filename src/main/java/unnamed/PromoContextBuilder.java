/*
 * Collects an account name, a promotion and a trigger time, then passes all three to a new
 * ThreadCallback.
 */
package unnamed;

/** Builds a ThreadCallback. */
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

    /**
     * The promotion must have been set; accountName stays null and the trigger time 0 if never
     * given.
     */
    public ThreadCallback build() {
        return new ThreadCallback(accountName, Checks.checkNotNull(promotion), triggerTimeMillis);
    }
}
