// Stands in for the GrowthKit library's empty set of app states (a bundled copy).
package unnamed;

public final class DefaultResult {
  public static final DefaultResult INSTANCE = new DefaultResult();

  private DefaultResult() {}
}
