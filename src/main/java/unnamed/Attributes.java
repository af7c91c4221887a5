package unnamed;

/** The verifiers and schema objects that the promo messages' schemas name. */
public final class Attributes {
    /** The verifier of Settings' enum field. */
    public static final Object SETTINGS_INFO = new Object();
    /** The verifier of Snapshot's enum field. */
    public static final Object SIZE_INFO = new Object();

    private Attributes() {}
}
