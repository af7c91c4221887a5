/*
 * Pairs two enum constants with the ints 0 and 1; toString gives the number, so PULSE prints "1".
 */
package unnamed;

public enum PulseStyle implements ProtocolEnum {
    PULSE_WITH_INNER_CIRCLE(0),
    PULSE(1);

    public final int number;

    PulseStyle(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
