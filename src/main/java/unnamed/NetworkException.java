package unnamed;

/** A failure to reach the server. */
public class NetworkException extends Exception {

  public NetworkException(String message) {
    super(message);
  }
}
