// Stands in for the promotions library's account entry message (a bundled copy). No job here
// reaches it.
package unnamed;

public final class AccountEntry extends MessageBuilderBase {
    public static final AccountEntry DEFAULT_INSTANCE = new AccountEntry();
    public String name;
    public AccountDetails details;
    public int bitField0;

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}
