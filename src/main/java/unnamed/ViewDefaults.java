package unnamed;

/** The enum verifier that ViewConfig's schema names. */
public final class ViewDefaults {
    public static final Object ITEM_CONVERTER = new Object();

    private ViewDefaults() {}
}
