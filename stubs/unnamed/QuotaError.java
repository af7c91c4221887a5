// Stands in for the push library's quota failure (a bundled copy).
package unnamed;

public final class QuotaError extends ErrorResult {
  public QuotaError(Throwable cause) {
    super(cause);
  }
}
