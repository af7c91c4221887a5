/*
 * Enum of text alignments, each tied to a fixed number; 0 is the unknown choice.
 */
package unnamed;

public enum TextAlignment implements ProtocolEnum {
    UNKNOWN_ALIGNMENT(0),
    RIGHT(1),
    CENTER(2);
    
    public final int value;

    private TextAlignment(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * CENTER prints as "2", its number, not its name.
     */
    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
