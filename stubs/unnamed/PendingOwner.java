// Stands in for the account menu library's owner of cached entries (a bundled copy): what drops a
// cached URI, and an account's entry.
package unnamed;

import android.accounts.Account;
import android.net.Uri;

public abstract class PendingOwner {
  public Invalidator invalidator;

  public abstract Object forAccount(Account account);

  /** Drops what is cached for the URI. */
  public interface Invalidator {
    void invalidate(Uri uri);
  }
}
