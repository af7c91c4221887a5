package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum CustomUiType {
    CUSTOM_UI_TYPE_GROWTH_CATALOG_DIALOG,
    CUSTOM_UI_TYPE_ANDROID_DESKTOP_GROWTH_NUDGE;

    static {
        // Passes every constant to EnumEntriesKt.enumEntries once, when the enum class initializes.
        EnumEntriesKt.enumEntries(values());
    }
}
