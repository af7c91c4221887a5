// Stands in for the push library's registration log event (a bundled copy).
package unnamed;

public final class CheckRegisterRequest {
  public AccountKey account;
  public int version;
  public String errorClass;

  public void setAccount(AccountKey account) {
    this.account = account;
  }
}
