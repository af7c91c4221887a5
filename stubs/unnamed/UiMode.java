// Stands in for the GrowthKit library's UI mode (a bundled copy): the theme a promo is shown in.
package unnamed;

public enum UiMode {
    AUTO,
    DARK,
    LIGHT
}
