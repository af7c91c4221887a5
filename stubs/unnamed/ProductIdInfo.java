// Stands in for the logging library's product id (a bundled copy): a product id and its origin.
package unnamed;

public final class ProductIdInfo {
  public final Integer productId;
  public final ProductIdOrigin origin;

  private ProductIdInfo(Integer productId, ProductIdOrigin origin) {
    this.productId = productId;
    this.origin = origin;
  }

  public static ProductIdInfo of(Integer productId, ProductIdOrigin origin) {
    return new ProductIdInfo(productId, origin);
  }

  @Override
  public String toString() {
    return productId + " (origin " + origin + ")";
  }
}
