package unnamed;

import android.accounts.Account;

import rx.functions.Func1;

/**
 * Converts between the device's accounts and the program's users.
 */
public final class AccountUtils {
    public static final String ACCOUNT_TYPE = "com.google";

    /** The user of a device account, before the user's id is looked up. */
    public static final Func1<Account, GaiaUser> accountMapper = GaiaUser::of;

    public static Account accountForName(String accountName) {
        return new Account(accountName, ACCOUNT_TYPE);
    }

    /** The device account of the user. */
    public static Account accountOf(GaiaUser user) {
        return accountForName(user.name);
    }
}
