// Stands in for the push library's account identity (a bundled copy): which account a notification
// is for.
package unnamed;

public abstract class AccountId implements AccountInfo {
  private final String id;

  protected AccountId(String id) {
    this.id = id;
  }

  /** The account's name; empty for the signed-out and unknown accounts. */
  public final String id() {
    return id;
  }

  /** The account's key in the push library's stores: its name. */
  public final String key() {
    return id;
  }
}
