package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.google.android.apps.playconsole.R;

/** Styled text for the settings and stack trace screens. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Joins the parts, keeping their own spans, and applies the text appearance style to all. */
    public static CharSequence applyStyle(Context context, int style, CharSequence... parts) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (CharSequence part : parts) {
            text.append(part);
        }
        text.setSpan(new TextAppearanceSpan(context, style), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The summary bar's first line: how many reports share the stack trace. */
    public static String formatSummary(Summary summary, Resources resources) {
        return resources.getQuantityString(R.plurals.stacktrace_reports, (int) summary.count,
                summary.count);
    }

    /** The summary bar's second line: the Android version and the device of the reports. */
    public static String formatDetail(Summary summary) {
        return "Android " + summary.androidVersion + " \u00b7 " + summary.device;
    }
}
