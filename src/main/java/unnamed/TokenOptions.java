/*
 * Defines an options message with a title, an int flags_, a cacheable_ flag, a Uri2 intent_ and a
 * list options_ that starts as ProtoLists.EMPTY_LIST. Code that changes options_ should call
 * ensureOptionsMutable first. dynamicMethod handles the runtime's requests starting from the
 * registered default instance.
 */
package unnamed;

public final class TokenOptions extends MessageBuilderBase implements MessageFactory {
    public static final TokenOptions DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts true, unlike Java's default of false, in both the default instance and every new
     * instance.
     */
    public boolean cacheable_ = true;
    public int flags_;
    public Uri2 intent_;
    public ProtoList options_ = ProtoLists.EMPTY_LIST;
    public String title_;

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
                final Object[] array = {"", "", MetricEventMessage.class, "", "", ""};
                final String s = "";
                final TokenOptions defaultInstance = TokenOptions.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new TokenOptions();
            }
            case 4: {
                return new MessageBuilder<>(TokenOptions.DEFAULT_INSTANCE);
            }
            case 5: {
                return TokenOptions.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = TokenOptions.PARSER) == null) {
                    synchronized (TokenOptions.class) {
                        if ((parser = TokenOptions.PARSER) == null) {
                            parser = (TokenOptions.PARSER = new DefaultInstanceParser(TokenOptions.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    /**
     * Replaces options_ with a mutableCopy of it only when isModifiable returns false, so a list
     * that is already modifiable is kept and edited in place rather than copied again.
     */
    public final void ensureOptionsMutable() {
        final ProtoList options_ = this.options_;
        if (!options_.isModifiable()) {
            this.options_ = mutableCopy(options_);
        }
    }

    static {
        registerDefaultInstance(TokenOptions.class, DEFAULT_INSTANCE = new TokenOptions());
    }

    private TokenOptions() {
        this.title_ = "";
    }
}
