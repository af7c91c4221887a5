// Stands in for the push library's profile account identity (a bundled copy), named by the account.
package unnamed;

public final class ProfileAccountId extends AccountId {
  public final String name;

  public ProfileAccountId(String name) {
    super(name);
    this.name = name;
  }
}
