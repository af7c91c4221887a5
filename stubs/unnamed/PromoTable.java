// Stands in for the promotions library's table of promotions (a bundled copy). No job here reaches
// it.
package unnamed;

public final class PromoTable {
    public static final LoggerFactory logger = LoggerFactory.getLogger("PromoTable");

    private PromoTable() {}

    /** The selection argument of the account's rows: its name. */
    public static String selectionArgs(String account) {
        return account;
    }
}
