package unnamed;

/** Stands in for the push library's account record (a bundled copy): its row id and account identity. */
public class OwnerInfo {
  public final Long ownerId;
  private final AccountId account;

  public OwnerInfo(Long ownerId, AccountId account) {
    this.ownerId = ownerId;
    this.account = account;
  }

  public final AccountId account() {
    return account;
  }
}
