package unnamed;

/**
 * A readable current value plus a reset operation whose exact effect is left to implementers.
 */
public interface Resettable {
    Object getValue();
    void reset();
}
