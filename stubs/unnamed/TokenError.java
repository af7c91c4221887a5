// Stands in for the push library's token failure (a bundled copy).
package unnamed;

public final class TokenError extends ErrorResult {
  public TokenError(Throwable cause) {
    super(cause);
  }
}
