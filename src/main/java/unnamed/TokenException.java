package unnamed;

/** A failure to get a user's token. */
public final class TokenException extends AuthException {

  public TokenException(Throwable cause) {
    super("Unable to get a token", cause);
  }
}
