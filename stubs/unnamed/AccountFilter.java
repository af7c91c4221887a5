// Stands in for the push library's failure of one account's call (a bundled copy).
package unnamed;

public final class AccountFilter extends ErrorResult {
  private final AccountId key;

  public AccountFilter(Throwable cause, AccountId key) {
    super(cause);
    this.key = key;
  }

  /** The account whose call failed. */
  public AccountId accountFilterKey() {
    return key;
  }
}
