// Stands in for the push library's successful account outcome (a bundled copy).
package unnamed;

public class SuccessResult extends AccountResult {
  public final Object results;

  public SuccessResult(Object results) {
    this.results = results;
  }

  @Override
  public Object value() {
    return results;
  }
}
