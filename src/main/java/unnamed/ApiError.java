package unnamed;

/** An error that a channel handler replies with its message alone. */
public final class ApiError extends RuntimeException {
  public ApiError(String message) {
    super(message);
  }
}
