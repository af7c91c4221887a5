// Stands in for the push library's account record (a bundled copy): its row id, name and identity.
package unnamed;

public class OwnerInfo implements AccountKey {
  public final Long ownerId;
  public final String id;
  private final AccountId account;

  public OwnerInfo(Long ownerId, String id, AccountId account) {
    this.ownerId = ownerId;
    this.id = id;
    this.account = account;
  }

  public final AccountId account() {
    return account;
  }

  @Override
  public final Long getId() {
    return ownerId;
  }
}
