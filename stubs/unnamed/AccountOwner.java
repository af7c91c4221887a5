// Stands in for the push library's identity of a device account (a bundled copy).
package unnamed;

import android.accounts.Account;

public final class AccountOwner extends AccountId {
  public final Account account;

  public AccountOwner(Account account) {
    super(account.name);
    this.account = account;
  }
}
