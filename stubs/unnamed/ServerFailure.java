// Stands in for the push library's server failure (a bundled copy).
package unnamed;

public final class ServerFailure extends ErrorResult {
  public ServerFailure(Throwable cause) {
    super(cause);
  }
}
