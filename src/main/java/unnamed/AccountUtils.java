package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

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

    /** Removes the device account of the name. */
    public static void removeAccount(Context context, String accountName) {
        AccountManager.get(context).removeAccountExplicitly(accountForName(accountName));
    }

    /** The device account of the user. */
    public static Account accountOf(GaiaUser user) {
        return accountForName(user.name);
    }

    /** The names of the accounts. */
    public static List<String> toNames(List<Account> accounts) {
        List<String> names = new ArrayList<>(accounts.size());
        for (Account account : accounts) {
            names.add(account.name);
        }
        return names;
    }
}
