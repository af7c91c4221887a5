/*
 * Pairs three enum constants with the ints 0, 1 and 2 and converts between them.
 */
package unnamed;

public enum Theme implements ProtocolEnum {
    UNSPECIFIED(0),
    LIGHT(1),
    DARK(2);

    /**
     * Looks up by number and returns null outside 0 to 2, so forNumber(-1) gives null.
     */
    public static Theme forNumber(int which) {
        switch (which) {
            case 0:
                return UNSPECIFIED;
            case 1:
                return LIGHT;
            case 2:
                return DARK;
            default:
                return null;
        }
    }

    public final int number;

    Theme(int number) {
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
