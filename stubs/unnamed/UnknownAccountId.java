// Stands in for the push library's unknown account identity (a bundled copy).
package unnamed;

public final class UnknownAccountId extends AccountId {
  public static final UnknownAccountId INSTANCE = new UnknownAccountId();

  private UnknownAccountId() {
    super("");
  }
}
