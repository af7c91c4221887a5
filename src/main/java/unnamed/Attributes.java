package unnamed;

/** The verifiers and schema objects that the promo messages' schemas name. */
public final class Attributes {
    /** The verifier of Settings' enum field. */
    public static final Object SETTINGS_INFO = new Object();
    /** The verifier of Snapshot's enum field. */
    public static final Object SIZE_INFO = new Object();
    /** The verifiers of Page's id and version enum fields. */
    public static final Object PAGE_ID_VERIFIER = new Object();
    public static final Object PAGE_VERSION_VERIFIER = new Object();

    private Attributes() {}
}
