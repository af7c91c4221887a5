package unnamed;

/** The values a shown promotion's record starts with. */
public final class PromotionDefaults {
    /** A shown promotion's action until the user acts on it. */
    public static final UserAction DEFAULT_ACTION = UserAction.UNKNOWN;

    private PromotionDefaults() {}
}
