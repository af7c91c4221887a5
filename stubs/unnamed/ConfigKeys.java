// Stands in for the promotions library's client state store (a bundled copy). No job here reaches
// it.
package unnamed;

public class ConfigKeys {
    /** The builder of the stored client state. */
    public MessageBuilder stateBuilder;
}
