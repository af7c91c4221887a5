// Stands in for the push library's named account identity (a bundled copy), named by the account.
package unnamed;

public final class NamedAccountId extends AccountId {
  public final String name;

  public NamedAccountId(String name) {
    super(name);
    this.name = name;
  }
}
