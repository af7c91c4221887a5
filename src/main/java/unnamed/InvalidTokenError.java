package unnamed;

/** The server rejected a token (error code 1). */
public final class InvalidTokenError extends AuthException {

  /** The token that was sent. */
  public final String token;

  public InvalidTokenError(String token) {
    super("The server rejected the token", null);
    this.token = token;
  }
}
