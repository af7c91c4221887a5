/*
 * An image button that switches between an expanded and a collapsed look. setExpanded stores the
 * flag, switches the content description between two loaded strings and refreshes the drawable
 * state. That refresh makes onCreateDrawableState add the expanded state whenever the flag is set.
 */
package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.google.android.apps.playconsole.R;

public class ExpanderView extends ImageButton {
    private static final int[] EXPANDED_STATE_SET;
    private boolean expanded;
    private String collapsedDescription;
    private String expandedDescription;

    public ExpanderView(Context context) {
        // Delegating to the two-argument constructor means the strings are loaded there, once.
        this(context, null);
    }

    public ExpanderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadStrings(context);
    }

    private final void loadStrings(Context context) {
        Resources resources = context.getResources();
        this.collapsedDescription = resources.getString(R.string.expander_show_accounts);
        this.expandedDescription = resources.getString(R.string.expander_hide_accounts);
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Until the first call, neither loaded string is applied as the description.
        this.setContentDescription((this.expanded ? this.expandedDescription : this.collapsedDescription));
        this.refreshDrawableState();
    }

    static {
        // android.R.attr.state_expanded
        EXPANDED_STATE_SET = new int[]{16842920};
    }

    public ExpanderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loadStrings(context);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the single expanded state fits when it is merged into the
        // returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.expanded) {
            mergeDrawableStates(drawableState, ExpanderView.EXPANDED_STATE_SET);
        }

        return drawableState;
    }
}
