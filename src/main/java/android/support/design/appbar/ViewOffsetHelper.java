/*
 * Keeps a view shifted by set offsets from the position it had after layout. recordOffsets saves
 * the laid-out top and left. applyOffsets then moves the view so that its distance from those
 * saved values equals the stored offsets, and each setter stores an offset and reapplies.
 */
package android.support.design.appbar;

import android.view.View;

public class ViewOffsetHelper {
    private final View view;
    public int topAndBottomOffset;
    public int leftAndRightOffset;
    public int layoutTop;
    private int layoutLeft;
    public boolean topOffsetEnabled = true;
    public boolean leftOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void recordOffsets() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }

    /**
     * Moves the view only by the gap between the wanted and the current displacement, so repeated
     * calls don't add up. For example, layoutTop 100, current top 110 and offset 25 give a move of
     * 15, ending at 125.
     */
    public final void applyOffsets() {
        view.offsetTopAndBottom(topAndBottomOffset - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

    /**
     * Returns false and leaves the view untouched when this axis is disabled or the value hasn't
     * changed.
     */
    public final boolean setTopAndBottomOffset(int topAndBottomOffset) {
        if (topOffsetEnabled && this.topAndBottomOffset != topAndBottomOffset) {
            this.topAndBottomOffset = topAndBottomOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public final boolean setLeftAndRightOffset(int leftAndRightOffset) {
        if (leftOffsetEnabled && this.leftAndRightOffset != leftAndRightOffset) {
            this.leftAndRightOffset = leftAndRightOffset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
