package unnamed;

/** The server knows no such app or item (error code 2). */
public final class NotFoundError extends TiaraError {

  public NotFoundError() {
    super("Not found");
  }
}
