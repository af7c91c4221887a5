// Stands in for the push library's outcome of an account call (a bundled copy): a value or an error.
package unnamed;

public abstract class AccountResult {
  public abstract Object value();

  public final boolean isSuccessful() {
    return this instanceof SuccessResult;
  }
}
