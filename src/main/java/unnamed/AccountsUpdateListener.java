package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

/**
 * The listener the AccountManager calls: hands the change to the manager's target.
 */
public final class AccountsUpdateListener implements OnAccountsUpdateListener {
    private final AccountSyncManager manager;

    public AccountsUpdateListener(AccountSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        if (manager.target != null) {
            manager.target.onAccountsUpdated(accounts);
        }
    }
}
