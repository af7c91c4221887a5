// Stands in for the GrowthKit library's merge of app states (a bundled copy), chosen by kind.
package unnamed;

public final class ResultMapper implements Function {
  private final int kind;

  public ResultMapper(int kind) {
    this.kind = kind;
  }

  /** The app states as they came. */
  @Override
  public Object apply(Object states) {
    return states;
  }
}
