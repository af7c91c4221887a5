/*
 * Enum of layout directions, each bound to a fixed number; 0 is the unknown choice.
 */
package unnamed;

public enum LayoutOrientation implements ProtocolEnum {
    UNKNOWN_LAYOUT(0),
    VERTICAL(1),
    HORIZONTAL(2);
    
    public final int value;

    private LayoutOrientation(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Yields "1" for VERTICAL, the number rather than the name.
     */
    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
