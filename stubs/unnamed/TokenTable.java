// Stands in for the push library's table of registration tokens (a bundled copy). No job here
// reaches it.
package unnamed;

public final class TokenTable {
    private TokenTable() {}

    /** The selection argument of the account's rows: its name. */
    public static String selectionArgs(String account) {
        return account;
    }
}
