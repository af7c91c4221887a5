// Stands in for the logging library's product id supplier (a bundled copy): gives the product id
// that a logger's events carry.
package unnamed;

public interface ProductIdSupplier {
  ProductIdInfo get();
}
