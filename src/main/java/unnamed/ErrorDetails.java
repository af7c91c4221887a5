/*
 * Defines an error-detail message of five strings and two ints, whose class appears in
 * TokenResponse's info array. It answers every runtime request through dynamicMethod, working from
 * a default instance set up at class load.
 */
package unnamed;

public final class ErrorDetails extends MessageBuilderBase implements MessageFactory {
    public static final ErrorDetails DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public String callbackUrl;
    public String clientId;
    public String packageName;
    public String redirectUri;
    public int retryCount;
    public String scope;
    public int statusCode;

    // Index-based dispatch used by the message runtime.
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", TokenType.DETAILS_STATUS_VERIFIER, "", ""};
                final String s = "";
                final ErrorDetails defaultInstance = ErrorDetails.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new ErrorDetails();
            }
            case 4: {
                return new MessageBuilder<>(ErrorDetails.DEFAULT_INSTANCE);
            }
            case 5: {
                return ErrorDetails.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                // The first read of the volatile PARSER skips the class lock once a parser exists.
                // The second read inside the lock stops two threads that both saw null from each
                // creating a parser.
                if ((parser = ErrorDetails.PARSER) == null) {
                    synchronized (ErrorDetails.class) {
                        if ((parser = ErrorDetails.PARSER) == null) {
                            parser = (ErrorDetails.PARSER = new DefaultInstanceParser(ErrorDetails.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        registerDefaultInstance(ErrorDetails.class, DEFAULT_INSTANCE = new ErrorDetails());
    }

    /**
     * All five strings start empty, so a fresh instance holds no null text; the two ints keep
     * Java's default of zero.
     */
    private ErrorDetails() {
        this.scope = "";
        this.packageName = "";
        this.clientId = "";
        this.callbackUrl = "";
        this.redirectUri = "";
    }
}
