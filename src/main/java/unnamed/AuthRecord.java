/*
 * Defines a message type holding two strings, two ints and a list, and answers all of the
 * runtime's requests through the index switch in dynamicMethod. A single default instance is built
 * and registered when the class loads, and the builder and the lazily made parser both start from
 * it.
 */
package unnamed;

public final class AuthRecord extends MessageBuilderBase implements MessageFactory {
    public static final AuthRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int count;
    public ProtoList items;
    public String label;
    public String name;
    public int type;

    // Index-based dispatch used by the message runtime.
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // The switch is on n minus one, so n=1 gives case 0 (the constant byte 1) and n=7 gives
        // case 6 (the parser); n=2 and any n outside 1 to 7 reach default and throw.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", TokenType.RECORD_TYPE_VERIFIER};
                final String s = "";
                final AuthRecord defaultInstance = AuthRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, s, array);
            }
            case 3: {
                return new AuthRecord();
            }
            case 4: {
                return new MessageBuilder<>(AuthRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return AuthRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = AuthRecord.PARSER) == null) {
                    synchronized (AuthRecord.class) {
                        if ((parser = AuthRecord.PARSER) == null) {
                            parser = (AuthRecord.PARSER = new DefaultInstanceParser(AuthRecord.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned here before it is registered, so cases 2, 4, 5 and 6 see a
        // non-null instance once the class is initialized.
        registerDefaultInstance(AuthRecord.class, DEFAULT_INSTANCE = new AuthRecord());
    }

    private AuthRecord() {
        this.name = "";
        this.label = "";
        this.items = ProtoLists.EMPTY_LIST;
    }
}
