// Stands in for the push library's failed account outcome (a bundled copy).
package unnamed;

public class ErrorResult extends AccountResult {
  private final Throwable cause;

  public ErrorResult(Throwable cause) {
    this.cause = cause;
  }

  public Throwable cause() {
    return cause;
  }

  @Override
  public Object value() {
    throw new IllegalStateException(cause);
  }
}
