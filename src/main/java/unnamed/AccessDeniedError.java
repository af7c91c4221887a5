package unnamed;

/** The user may not see the requested data (error code 3). */
public final class AccessDeniedError extends TiaraError {

  public AccessDeniedError() {
    super("Access denied");
  }
}
