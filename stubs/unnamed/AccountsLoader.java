// Stands in for the account menu library's device account loader (a bundled copy). No job here
// loads accounts through it.
package unnamed;

import android.accounts.Account;

public final class AccountsLoader {
  public Callback callback;

  /** Told the loaded accounts. */
  public interface Callback {
    void onAccounts(Account[] accounts);
  }
}
