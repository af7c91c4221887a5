// Stands in for the push library's outcome of a thread operation (a bundled copy).
package unnamed;

public final class OperationResult {
  public static final OperationResult SUCCESS = new OperationResult(null);

  /** Why the operation failed; null when it succeeded. */
  public final Throwable cause;

  private OperationResult(Throwable cause) {
    this.cause = cause;
  }

  public static OperationResult failure(Throwable cause) {
    return new OperationResult(cause);
  }
}
