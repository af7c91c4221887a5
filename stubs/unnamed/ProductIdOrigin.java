// Stands in for the logging library's product id origin (a bundled copy): where a product id comes
// from, the number the caller gave or the logger's provider.
package unnamed;

public final class ProductIdOrigin {
  public static final ProductIdOrigin LOGGER_DEFERRING_PROVIDER =
      new ProductIdOrigin("LOGGER_DEFERRING_PROVIDER");

  private final String name;

  private ProductIdOrigin(String name) {
    this.name = name;
  }

  /** The origin of that number. */
  public static ProductIdOrigin forNumber(int number) {
    return new ProductIdOrigin(String.valueOf(number));
  }

  @Override
  public String toString() {
    return name;
  }
}
