package unnamed;

/** The connection to the server failed. */
public final class NetworkError extends NetworkException {

  public NetworkError(String message) {
    super(message);
  }
}
