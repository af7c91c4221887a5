// Stands in for a bundled service client's settings (reached only through CronetFactory's kind 4,
// which nothing makes): the client application's id from its builder.
package unnamed;

public final class ClientAppConfig {
  public final int clientApplicationId;

  public ClientAppConfig(ClientConfigBuilder builder) {
    clientApplicationId = builder.clientApplicationId;
  }
}
