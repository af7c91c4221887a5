// Stands in for the GrowthKit library's user action (a bundled copy): what the user did with a
// shown promotion.
package unnamed;

public enum UserAction implements ProtocolEnum {
    UNKNOWN,
    POSITIVE,
    NEGATIVE,
    DISMISSED,
    CONTROL_NOT_SEEN;

    @Override
    public int getNumber() {
        return ordinal();
    }

    /** The action of a number, null for an unknown one. */
    public static UserAction forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
