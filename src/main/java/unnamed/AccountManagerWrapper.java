/*
 * Forwards account lookups by type to the AccountManager given at construction.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Reads the device's accounts.
 */
public final class AccountManagerWrapper {
    private final AccountManager accountManager;

    public AccountManagerWrapper(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public Account[] getAccountsByType(String type) {
        // Returns what the AccountManager returns, which is an empty array when no account has
        // that type.
        return accountManager.getAccountsByType(type);
    }
}
