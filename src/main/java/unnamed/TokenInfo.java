/*
 * Defines a message with one string token, held in token_ and empty on a new instance, plus a
 * private bitField0_. Its default instance is made and registered at class load, and dynamicMethod
 * serves every runtime request from it.
 */
package unnamed;

public final class TokenInfo extends MessageBuilderBase implements MessageFactory {
    public static final TokenInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    public String token_;

    // Index-based dispatch used by the message runtime.
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            // Case 0 returns the byte 1 for every instance, with no check of field contents.
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", ""};
                final String s = "";
                final TokenInfo defaultInstance = TokenInfo.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new TokenInfo();
            }
            case 4: {
                return new MessageBuilder<>(TokenInfo.DEFAULT_INSTANCE);
            }
            case 5: {
                return TokenInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                // A reader that finds PARSER set returns it without locking; because the field is
                // volatile, the parser built inside the lock is visible to other threads.
                if ((parser = TokenInfo.PARSER) == null) {
                    synchronized (TokenInfo.class) {
                        if ((parser = TokenInfo.PARSER) == null) {
                            parser = (TokenInfo.PARSER = new DefaultInstanceParser(TokenInfo.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        registerDefaultInstance(TokenInfo.class, DEFAULT_INSTANCE = new TokenInfo());
    }

    private TokenInfo() {
        this.token_ = "";
    }
}
