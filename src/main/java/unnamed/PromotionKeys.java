package unnamed;

/** The key a promotion's records are stored under. */
public final class PromotionKeys {
    private PromotionKeys() {}

    /** The promotion's id. */
    public static String keyOf(Promotion promotion) {
        return (promotion.promotionId == null ? PromotionId.DEFAULT_INSTANCE : promotion.promotionId).id;
    }
}
