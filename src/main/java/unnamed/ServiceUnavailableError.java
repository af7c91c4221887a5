package unnamed;

/** The server cannot answer now (error code 5). */
public final class ServiceUnavailableError extends TiaraError {

  public ServiceUnavailableError() {
    super("Service unavailable");
  }
}
