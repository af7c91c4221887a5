package unnamed;

/** A failure the server reported, or an answer that could not be read. */
public class TiaraError extends Exception {

  public TiaraError(String message) {
    super(message);
  }

  public TiaraError(String message, Throwable cause) {
    super(message, cause);
  }
}
