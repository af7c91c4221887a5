// Stands in for two library classes that the first commit calls by one name (bundled copies): the
// promotions library's client state store and a pair of lookup keys (CronetFactory's default kind
// and kind 8, which nothing makes). No job here reaches either.
package unnamed;

public class ConfigKeys {
    /** The builder of the stored client state. */
    public MessageBuilder stateBuilder;
    public Object primaryKey;
    public Object secondaryKey;
}
