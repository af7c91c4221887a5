/*
 * Enum of text sizes, each tied to a fixed number from 0 to 2.
 */
package unnamed;

public enum TextSize implements ProtocolEnum {
    TEXT_SIZE_UNKNOWN(0),
    MATERIAL_SUBHEAD_1(1),
    MATERIAL_HEADLINE_5(2);
    
    public final int value;

    private TextSize(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns the number as text, so MATERIAL_HEADLINE_5 prints "2", not "5".
     */
    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
