// Stands in for the push library's failure of a set of accounts' calls (a bundled copy).
package unnamed;

import java.util.Set;

public final class SetFilter extends ErrorResult {
  /** The accounts whose calls failed. */
  public final Set<AccountId> keys;

  public SetFilter(Throwable cause, Set<AccountId> keys) {
    super(cause);
    this.keys = keys;
  }
}
