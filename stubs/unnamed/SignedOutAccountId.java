package unnamed;

/** Stands in for the push library's signed-out account identity (a bundled copy). */
public final class SignedOutAccountId extends AccountId {
  public static final SignedOutAccountId INSTANCE = new SignedOutAccountId();

  private SignedOutAccountId() {
    super("");
  }
}
