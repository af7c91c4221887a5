// Stands in for the account menu library's account list (a bundled copy). No job here fills it.
package unnamed;

import android.accounts.Account;

public interface AccountRegistry {
  void add(Account account);
}
