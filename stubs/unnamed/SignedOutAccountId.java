// Stands in for the push library's signed-out account identity (a bundled copy).
package unnamed;

public final class SignedOutAccountId extends AccountId {
  public static final SignedOutAccountId INSTANCE = new SignedOutAccountId();

  private SignedOutAccountId() {
    super("");
  }
}
