package unnamed;

import android.content.res.Resources;

import com.google.android.apps.playconsole.R;

/** The line under an app's title: its package name, then its description when it has one. */
public final class TextFormatter2 {
    private TextFormatter2() {
    }

    /** The line as shown, such as "com.example.app · Notes that follow you". */
    public static String format(AppSubtitle subtitle, Resources resources) {
        return formatTitle(subtitle, resources);
    }

    public static String formatTitle(AppSubtitle subtitle, Resources resources) {
        return isEmpty(subtitle.description) ? subtitle.subtitle
                : resources.getString(R.string.app_subtitle_line, subtitle.subtitle, subtitle.description);
    }

    /** The line as read out, such as "Package com.example.app. Notes that follow you". */
    public static String formatDescription(AppSubtitle subtitle, Resources resources) {
        return isEmpty(subtitle.description)
                ? resources.getString(R.string.app_subtitle_package_spoken, subtitle.subtitle)
                : resources.getString(R.string.app_subtitle_spoken, subtitle.subtitle, subtitle.description);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
