// Stands in for the push library's outcome of an operation (a bundled copy): success, or a failure
// and its cause.
package unnamed;

public final class OperationResult {
  public static final OperationResult SUCCESS = new OperationResult(1, null);

  /** 1 when the operation succeeded, 2 when it failed. */
  public final int status;
  /** Why the operation failed; null when it succeeded. */
  public final Throwable error;

  private OperationResult(int status, Throwable error) {
    this.status = status;
    this.error = error;
  }

  public static OperationResult failure(Throwable cause) {
    return new OperationResult(2, cause);
  }
}
