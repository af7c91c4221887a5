/*
 * Enum of button orderings, each tied to a fixed number from 0 to 2.
 */
package unnamed;

public enum ButtonOrder implements ProtocolEnum {
    BUTTONS_ORDER_UNSPECIFIED(0),
    ACTION_BUTTON_PRIMARY(1),
    ACK_BUTTON_PRIMARY(2);
    
    public final int value;

    private ButtonOrder(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Prints the number, not the name: ACK_BUTTON_PRIMARY gives "2".
     */
    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
