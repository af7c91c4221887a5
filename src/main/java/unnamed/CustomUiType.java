package unnamed;

public enum CustomUiType {
    CUSTOM_UI_TYPE_GROWTH_CATALOG_DIALOG,
    CUSTOM_UI_TYPE_ANDROID_DESKTOP_GROWTH_NUDGE;

    static {
        // Passes every constant to Preconditions2.entriesOf once, when the enum class initializes.
        Preconditions2.entriesOf(values());
    }
}
