package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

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
}
