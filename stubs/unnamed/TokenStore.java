// Stands in for the GrowthKit library's store of signed states per client (a bundled copy).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TokenStore {
  private final Map<String, String> states = new HashMap<>();

  /** Keeps the client's signed state (SIGNED_IN or SIGNED_OUT) of its last sync. */
  public synchronized void register(String clientId, String signedState) {
    states.put(clientId, signedState);
  }
}
