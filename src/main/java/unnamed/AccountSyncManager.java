package unnamed;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;

/**
 * Passes the device's account changes, while the activity lives, to the drawer's presenter.
 */
public final class AccountSyncManager {
    public final AccountManager accountManager;
    /** Registered with the AccountManager from the activity's onCreate to its onDestroy. */
    public AccountsUpdateListener accountsListener;
    /** Hears the changes; set when the drawer's presenter is built. */
    public OnAccountsUpdateListener target;

    public AccountSyncManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
