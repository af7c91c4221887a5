// Stands in for a bundled class that the first commit names for three things (bundled copies):
// the promotions library's client state store, a pair of lookup keys, and the pending update of a
// configuration. No job here reaches them.
package unnamed;

public class ConfigKeys {
  /** The builder of the stored client state. */
  public MessageBuilder stateBuilder;
  public Object primaryKey;
  public Object secondaryKey;
  public ListenableFuture updateFuture;
}
