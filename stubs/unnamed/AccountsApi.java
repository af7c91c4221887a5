// Stands in for Play services' account list (a bundled copy): the device's Google accounts, from
// the framework's AccountManager.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class AccountsApi {
  private AccountsApi() {}

  public static Account[] getAccounts(Context context) {
    return AccountManager.get(context).getAccountsByType("com.google");
  }
}
