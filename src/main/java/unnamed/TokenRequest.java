/*
 * Defines a token request message with an account name, an auth token, a scopes_ list, an int
 * status_ and a nested TokenResponse, plus a private bitField0_. The default instance is built and
 * registered at class load, and dynamicMethod creates instances, builders and the shared parser
 * from it.
 */
package unnamed;

public final class TokenRequest extends MessageBuilderBase implements MessageFactory {
    public static final TokenRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public String accountName_;
    public String authToken_;
    private int bitField0_;
    public ProtoList scopes_;
    public int status_;
    /**
     * The constructor sets the strings and scopes_ but leaves response_ null, so code reading it
     * must handle a missing response.
     */
    public TokenResponse response_;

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
                final Object[] array = {"", "", "", "", TokenType.REQUEST_STATUS_VERIFIER, "", TokenInfo.class, ""};
                final String s = "";
                final TokenRequest defaultInstance = TokenRequest.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new TokenRequest();
            }
            case 4: {
                return new MessageBuilder<>(TokenRequest.DEFAULT_INSTANCE);
            }
            case 5: {
                return TokenRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = TokenRequest.PARSER) == null) {
                    synchronized (TokenRequest.class) {
                        if ((parser = TokenRequest.PARSER) == null) {
                            // The assignment inside the lock stores the new parser in the volatile
                            // PARSER field before it is returned, so later callers reuse it.
                            parser = (TokenRequest.PARSER = new DefaultInstanceParser(TokenRequest.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        registerDefaultInstance(TokenRequest.class, DEFAULT_INSTANCE = new TokenRequest());
    }

    private TokenRequest() {
        this.accountName_ = "";
        this.authToken_ = "";
        // scopes_ starts as the static ProtoLists.EMPTY_LIST, so every new instance shares that
        // same list object.
        this.scopes_ = ProtoLists.EMPTY_LIST;
    }
}
