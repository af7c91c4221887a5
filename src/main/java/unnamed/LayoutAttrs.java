/*
 * Gives shorter names to the generated styleable arrays of two custom views and to the indexes of
 * their attributes, which a view passes to a TypedArray obtained with the matching array.
 */
package unnamed;

import com.google.android.apps.playconsole.R;

/** The styleable attributes of LabeledInfo and FlowLayout. */
public final class LayoutAttrs {
    private LayoutAttrs() {
    }

    public static final int[] LABELED_INFO_ATTRS = R.styleable.LabeledInfo;
    public static final int LABEL_STYLE = R.styleable.LabeledInfo_labelTextAppearance;
    public static final int VALUE_STYLE = R.styleable.LabeledInfo_valueTextAppearance;
    public static final int VALUE_TEXT = R.styleable.LabeledInfo_valueText;
    public static final int ALIGN_TO_END = R.styleable.LabeledInfo_alignToEnd;
    public static final int VALUE_MARGIN = R.styleable.LabeledInfo_valueMargin;

    /**
     * These indexes apply to this array only, not to LABELED_INFO_ATTRS.
     */
    public static final int[] ATTRS = R.styleable.FlowLayout;
    public static final int HORIZONTAL_SPACING = R.styleable.FlowLayout_horizontalSpacing;
    public static final int VERTICAL_SPACING = R.styleable.FlowLayout_verticalSpacing;
}
