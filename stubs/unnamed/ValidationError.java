// Stands in for the push library's request validation failure (a bundled copy).
package unnamed;

public final class ValidationError extends ErrorResult {
  private final boolean retryable;

  public ValidationError(Throwable cause, boolean retryable) {
    super(cause);
    this.retryable = retryable;
  }

  public boolean isRetryable() {
    return retryable;
  }
}
