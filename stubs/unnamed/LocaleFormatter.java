// Stands in for the promotions library's locale helper (a bundled copy). No job here reaches it.
package unnamed;

import java.util.Locale;

public final class LocaleFormatter {
    private LocaleFormatter() {}

    /** The locale's language tag, such as "en-US". */
    public static String format(Locale locale) {
        return locale.toLanguageTag();
    }
}
