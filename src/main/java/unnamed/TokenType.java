package unnamed;

/** The enum verifiers that the push messages' schemas name. */
public final class TokenType {
    /** The verifier of ErrorDetails' importance. */
    public static final Object DETAILS_STATUS_VERIFIER = new Object();

    /** The verifier of TokenRequest's status. */
    public static final Object REQUEST_STATUS_VERIFIER = new Object();

    /** The verifier of AuthRecord's kind of inbox event. */
    public static final Object RECORD_TYPE_VERIFIER = new Object();

    /** The verifier of ClientLabels' labels. */
    public static final Object LABELS_TOKEN = new Object();

    /** The verifier of ClientVersion's enum field. */
    public static final Object SIZE_TOKEN = new Object();

    private TokenType() {}
}
