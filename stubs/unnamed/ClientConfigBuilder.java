// Stands in for a bundled service client's settings builder (reached only through CronetFactory's
// kind 4, which nothing makes).
package unnamed;

public final class ClientConfigBuilder {
  public int clientApplicationId;
}
