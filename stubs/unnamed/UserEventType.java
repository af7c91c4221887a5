// Stands in for the visual element library's user event type (a bundled copy): what the user did
// with an element.
package unnamed;

public enum UserEventType {
    UNKNOWN,
    DISPLAYED,
    TAPPED,
    AUTOMATED;

    /** The number a visual element event holds. */
    public final int number = ordinal();

    /** The type of a number, null for an unknown one. */
    public static UserEventType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
