package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the push notification library's registration service (a bundled copy): registers
 * the device's accounts to receive notifications. An account that is not on the device is
 * refused, and so is unregistering an account that is not registered.
 */
public final class SyncService {
  private final Context context;
  private final Set<Account> registered = new HashSet<>();

  public SyncService(Context context) {
    this.context = context;
  }

  public synchronized SyncResult register(Account account) {
    if (!Arrays.asList(AccountManager.get(context).getAccountsByType(account.type)).contains(account)) {
      return SyncResult.failure(new IllegalArgumentException("Not an account of this device: " + account));
    }
    registered.add(account);
    return SyncResult.SUCCESS;
  }

  public synchronized SyncResult unregister(Account account) {
    return registered.remove(account)
        ? SyncResult.SUCCESS : SyncResult.failure(new IllegalStateException("Not registered: " + account));
  }
}
