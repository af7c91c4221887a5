package unnamed;

/**
 * Pairs each of two enum constants with a fixed int and converts between them.
 */
public enum ClientValue implements ProtocolEnum {
    CLIENT_VALUE_UNKNOWN(0),
    CLIENT_VALUE_ACCOUNT_NAME(1);

    /**
     * Returns null for any number other than 0 or 1, so forNumber(2) gives null and callers must
     * check.
     */
    public static ClientValue forNumber(int which) {
        switch (which) {
            case 0:
                return CLIENT_VALUE_UNKNOWN;
            case 1:
                return CLIENT_VALUE_ACCOUNT_NAME;
            default:
                return null;
        }
    }

    public final int number;

    ClientValue(int number) {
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
