package unnamed;

/**
 * A read or write of the content provider failed.
 */
public final class ProviderException extends Exception {
  public ProviderException(Throwable cause) {
    super(cause);
  }
}
