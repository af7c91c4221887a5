// Stands in for three library classes that the first commit calls by one name (bundled copies):
// the promotions library's client state store, a pair of lookup keys (CronetFactory's default kind
// and kind 8, which nothing makes) and the pending update of a configuration (AsyncStepFunction's
// kind 0). No job here reaches them.
package unnamed;

public class ConfigKeys {
    /** The builder of the stored client state. */
    public MessageBuilder stateBuilder;
    public Object primaryKey;
    public Object secondaryKey;
    public ListenableFuture updateFuture;
}
