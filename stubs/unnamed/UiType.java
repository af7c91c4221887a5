// Stands in for the GrowthKit library's UI type (a bundled copy): the kind of view a promotion is
// shown as.
package unnamed;

public enum UiType {
    UITYPE_NONE,
    UITYPE_GM_DIALOG,
    UITYPE_GM_TAP_TARGET,
    UITYPE_GM_TOOLTIP,
    UITYPE_GNP_CUSTOM_UI,
    UITYPE_RATING_NATIVE_STORE_REVIEW_DIALOG;

    /** The type of a promotion's UI config number, null for an unknown one. */
    public static UiType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
