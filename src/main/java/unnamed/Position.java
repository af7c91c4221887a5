/*
 * Pairs three enum constants with the ints 0, 1 and 2 and converts between them.
 */
package unnamed;

public enum Position implements ProtocolEnum {
    UNKNOWN(0),
    ABOVE(1),
    BELOW(2);

    public static Position forNumber(int which) {
        switch (which) {
            case 0:
                return UNKNOWN;
            case 1:
                return ABOVE;
            case 2:
                return BELOW;
            default:
                // Any other number, such as 3, yields null.
                return null;
        }
    }

    public final int number;

    Position(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Prints the number, not the constant name, so BELOW becomes "2".
        return Integer.toString(this.number);
    }
}
