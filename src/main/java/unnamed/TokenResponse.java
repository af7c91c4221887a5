/*
 * Defines a response message with an int code_, a message_ string and a details_ list, and its
 * info array lists ErrorDetails.class. The static block registers the default instance at class
 * load, and dynamicMethod's cases 2, 4, 5 and 6 build on it.
 */
package unnamed;

public final class TokenResponse extends MessageBuilderBase implements MessageFactory {
    public static final TokenResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int code_;
    /**
     * Set by the field initializer, so the default instance and each new one hold the same
     * EMPTY_LIST until it is replaced.
     */
    public ProtoList details_ = ProtoLists.EMPTY_LIST;
    public String message_;

    // Index-based dispatch used by the message runtime.
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // Case 3 returns a fresh, separate instance, while case 5 always returns the single shared
        // default.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ErrorDetails.class, ""};
                final String s = "";
                final TokenResponse defaultInstance = TokenResponse.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new TokenResponse();
            }
            case 4: {
                return new MessageBuilder<>(TokenResponse.DEFAULT_INSTANCE);
            }
            case 5: {
                return TokenResponse.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = TokenResponse.PARSER) == null) {
                    synchronized (TokenResponse.class) {
                        if ((parser = TokenResponse.PARSER) == null) {
                            parser = (TokenResponse.PARSER = new DefaultInstanceParser(TokenResponse.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        registerDefaultInstance(TokenResponse.class, DEFAULT_INSTANCE = new TokenResponse());
    }

    private TokenResponse() {
        this.message_ = "";
    }
}
