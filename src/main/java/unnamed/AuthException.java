package unnamed;

/** A failure to authorize a call for a user. */
public class AuthException extends Exception {

  public AuthException(String message, Throwable cause) {
    super(message, cause);
  }
}
