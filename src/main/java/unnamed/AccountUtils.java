package unnamed;

import android.accounts.Account;

/**
 * Converts between the device's accounts and the program's users.
 */
public final class AccountUtils {
    public static final String ACCOUNT_TYPE = "com.google";

    /** The device account of the user. */
    public static Account accountOf(GaiaUser user) {
        return new Account(user.name, ACCOUNT_TYPE);
    }
}
