// Stand-in for the push library's account identity message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** An account identity: which of the account messages it holds, and that message. */
public final class AccountIdProto extends MessageBuilderBase implements MessageFactory {
    public static final AccountIdProto defaultInstance;
    private static volatile Parser parser;
    public int accountCase;
    public Object account;

    private AccountIdProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new AccountIdProto();
            case 5:
                return new MessageBuilder<>(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(defaultInstance);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(AccountIdProto.class, defaultInstance = new AccountIdProto());
    }
}
