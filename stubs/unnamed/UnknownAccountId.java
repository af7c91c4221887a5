package unnamed;

/** Stands in for the push library's unknown account identity (a bundled copy). */
public final class UnknownAccountId extends AccountId {
  public static final UnknownAccountId INSTANCE = new UnknownAccountId();

  private UnknownAccountId() {
    super("");
  }
}
