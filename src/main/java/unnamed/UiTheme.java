/*
 * Pairs two enum constants with the ints 0 and 1, with no lookup by number; toString prints the
 * number.
 */
package unnamed;

public enum UiTheme implements ProtocolEnum {
    UITHEME_DEFAULT(0),
    UITHEME_GOOGLE_MATERIAL(1);

    public final int number;

    UiTheme(int number) {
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
