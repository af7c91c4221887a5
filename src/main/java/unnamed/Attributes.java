package unnamed;

/** The verifiers and schema objects that the promo messages' schemas name. */
public final class Attributes {
    /** The verifier of Settings' enum field. */
    public static final Object SETTINGS_INFO = new Object();
    /** The verifier of Snapshot's enum field. */
    public static final Object SIZE_INFO = new Object();

    /** The schema object of ClientInfo's payload. */
    public static final Object PAYLOAD_INFO = new Object();
    /** The verifiers of Document's enum fields. */
    public static final Object DOCUMENT_Y_VERIFIER = new Object();
    public static final Object DOCUMENT_WIDTH_VERIFIER = new Object();
    public static final Object DOCUMENT_HEIGHT_VERIFIER = new Object();
    public static final Object DOCUMENT_WEIGHT_VERIFIER = new Object();
    public static final Object DOCUMENT_FLAGS_VERIFIER = new Object();
    public static final Object DOCUMENT_DEPTH_VERIFIER = new Object();
    /** The schema object of ItemList's icon. */
    public static final Object ICON_INFO = new Object();
    /** The verifiers of Page's enum fields. */
    public static final Object PAGE_ID_VERIFIER = new Object();
    public static final Object PAGE_VERSION_VERIFIER = new Object();
    /** The schema objects of ResponseBundle's fields. */
    public static final Object ENTRIES_INFO = new Object();
    public static final Object PAGE_SIZE_INFO = new Object();
    public static final Object OPTIONS_INFO = new Object();
    /** The verifier of Shading's enum field. */
    public static final Object SHADING_COLUMNS_VERIFIER = new Object();

    private Attributes() {}
}
