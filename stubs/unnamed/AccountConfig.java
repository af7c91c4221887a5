// Stands in for the promotions library's account configuration message (a bundled copy). No job
// here reaches it.
package unnamed;

public final class AccountConfig extends MessageBuilderBase {
    public static final AccountConfig DEFAULT_INSTANCE = new AccountConfig();
    public AccountEntry accountEntry;
    public int bitField0;

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}
