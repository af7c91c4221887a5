// Stands in for the push library's network failure (a bundled copy).
package unnamed;

public final class NetworkFailure extends ErrorResult {
  public NetworkFailure(Throwable cause) {
    super(cause);
  }
}
