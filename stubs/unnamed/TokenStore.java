// Stands in for the GrowthKit library's store of signed states per client (a bundled copy).
package unnamed;

public interface TokenStore {
  void register(String clientId, String signedState);
}
