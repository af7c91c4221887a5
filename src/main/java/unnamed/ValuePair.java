/*
 * Plain holder of two Label references, first and second, both starting null.
 */
package unnamed;

public final class ValuePair {
    public Label first;
    public Label second;

    public ValuePair() {
    }

    @Override
    public final String toString() {
        throw null;
    }
}
