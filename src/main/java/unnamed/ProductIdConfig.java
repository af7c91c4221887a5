/*
 * Supplies a ProductIdInfo that pairs the stored productId with an origin; the origin number is
 * mapped through ProductIdOrigin.forNumber, and a null origin falls back to
 * LOGGER_DEFERRING_PROVIDER.
 */
package unnamed;

final class ProductIdConfig implements ProductIdSupplier {
  final Integer productId;
  final Integer productIdOrigin;

  public ProductIdConfig(Integer productId, Integer productIdOrigin) {
    this.productId = productId;
    this.productIdOrigin = productIdOrigin;
  }

  @Override
  public final ProductIdInfo get() {
    Integer num = productIdOrigin;
    return ProductIdInfo.of(
        productId,
        num == null ? ProductIdOrigin.LOGGER_DEFERRING_PROVIDER : ProductIdOrigin.forNumber(num.intValue()));
  }
}
