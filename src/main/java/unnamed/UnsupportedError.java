package unnamed;

/** The server no longer supports this app version's call (error code 6). */
public final class UnsupportedError extends TiaraError {

  public UnsupportedError() {
    super("Unsupported");
  }
}
