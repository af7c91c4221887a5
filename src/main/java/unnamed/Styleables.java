/*
 * Gives the WarningCard styleable array and its two attribute indices under other names. The text
 * index points at warningText and showIcon at warningShowIcon.
 */
package unnamed;

import com.google.android.apps.playconsole.R;

/** The styleable attributes of WarningCard. */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] WarningCard = R.styleable.WarningCard;
    /**
     * An index into the WarningCard array, for use with TypedArray lookups.
     */
    public static final int WarningCard_text = R.styleable.WarningCard_warningText;
    public static final int WarningCard_showIcon = R.styleable.WarningCard_warningShowIcon;
}
