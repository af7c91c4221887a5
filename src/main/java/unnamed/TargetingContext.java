/*
 * Bundles, for one account and one promotion, the promotion itself and four maps of counts and
 * states that a targeting rule is evaluated against. The fields are final and set once from the
 * constructor.
 */
package unnamed;

/** What a promotion's targeting rule is checked against for one account. */
public final class TargetingContext {
    public final String accountName;
    public final PromotionId promotionId;
    public final ThreadCallback promo;
    public final FrozenMap clearcutCounts;
    public final FrozenMap veCounts;
    public final FrozenMap appStates;
    public final FrozenMap permissionStates;

    /**
     * Every argument is stored as given, with no null checks and no copies.
     */
    public TargetingContext(String accountName, PromotionId promotionId, ThreadCallback promo,
            FrozenMap clearcutCounts, FrozenMap veCounts, FrozenMap appStates,
            FrozenMap permissionStates) {
        this.accountName = accountName;
        this.promotionId = promotionId;
        this.promo = promo;
        this.clearcutCounts = clearcutCounts;
        this.veCounts = veCounts;
        this.appStates = appStates;
        this.permissionStates = permissionStates;
    }
}
