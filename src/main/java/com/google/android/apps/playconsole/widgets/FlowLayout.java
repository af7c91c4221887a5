/*
 * Places visible children left to right in rows, wrapping to a new row when the next child would
 * pass the right padding. Horizontal and vertical gaps come from styled attributes. onMeasure runs
 * a placement walk to find the farthest row end and the last bottom, then resolves both against
 * the parent's specs. onLayout repeats the walk with the final width to position each child,
 * mirroring spans for right-to-left layouts. The two walks must keep the same wrap rule, or
 * children land where they were not measured.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LayoutAttrs;

public class FlowLayout extends ViewGroup {
  private final int horizontalSpacing;
  private final int verticalSpacing;

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, LayoutAttrs.ATTRS, 0, 0);

    // Both gaps default to 0 pixels when the attribute is not set.
    verticalSpacing = a.getDimensionPixelSize(LayoutAttrs.VERTICAL_SPACING, 0);
    horizontalSpacing = a.getDimensionPixelSize(LayoutAttrs.HORIZONTAL_SPACING, 0);

    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Get size, mode and max size for width
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);

    // Get the size and mode for the height
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    // An UNSPECIFIED width gives no limit, so Integer.MAX_VALUE keeps every child on one row.
    int availableWidth = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY
        ? widthSize
        : Integer.MAX_VALUE;

    if (getChildCount() == 0) {
      // Nothing to lay out, return early.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    int dx = getPaddingLeft(), bottom = getPaddingTop();

    // Get available space
    int w = availableWidth - getPaddingRight();

    // Top of the current row
    int dy = bottom;
    int measuredWidth = 0;

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);

      // GONE children take no space and are skipped before measuring, as in onLayout.
      if (child.getVisibility() == View.GONE) continue;
      measureChild(child, widthMeasureSpec, heightMeasureSpec);

      // Handle left and right margins
      int dLeft = 0;
      int dRight = 0;
      LayoutParams lP = child.getLayoutParams();
      if (lP != null) {
        if (lP instanceof MarginLayoutParams) {
          MarginLayoutParams mLP = (MarginLayoutParams) lP;
          dLeft = mLP.leftMargin;
          dRight = mLP.rightMargin;
        }
      }
      // Check if we need to wrap to the next line
      if (dx + dLeft + child.getMeasuredWidth() > w) {
        // The new row starts at the left padding, verticalSpacing below the bottom of the child
        // placed last.
        dx = getPaddingLeft();
        dy = bottom + verticalSpacing;
      }

      int right = dx + dLeft + child.getMeasuredWidth();
      bottom = dy + child.getMeasuredHeight();
      // This right edge already includes the left padding, so only the right padding is added
      // later. For example, left and right padding 8, widths 50 and 60, spacing 4 and AT_MOST 100
      // give a limit of 92. The second child wraps, the right edges are 58 and 68, and the width
      // resolves to min(76, 100) = 76.
      measuredWidth = Math.max(measuredWidth, right);

      dx += dLeft + dRight + child.getMeasuredWidth() + horizontalSpacing;
    }

    // Height can't be bigger than we can afford.
    int measuredHeight = resolveSize(bottom + getPaddingBottom(), heightMode, heightSize);

    // Either overall wrapping or overall filling width
    measuredWidth = resolveSize(measuredWidth + getPaddingRight(), widthMode, widthSize);

    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  /**
   * EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED or any
   * other mode keeps the desired size.
   */
  private static int resolveSize(int desiredSize, int mode, int measuredValue) {
    switch (mode) {
      case MeasureSpec.AT_MOST:
        return Math.min(desiredSize, measuredValue);
      case MeasureSpec.EXACTLY:
        return measuredValue;
      case MeasureSpec.UNSPECIFIED:
        return desiredSize;
    }
    return desiredSize;
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() == 0) return; // Nothing to see here...
    // Layout direction is read only on API 17 and later; older versions always lay out left to
    // right.
    boolean isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
        && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
    int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();

    int dx = paddingStart, dy = getPaddingTop();
    int bottom = dy;
    // Right limit of a row in local coordinates.
    int maxRow = r - l - paddingEnd;

    for (int i = 0; i < getChildCount(); i++) {
      View v = getChildAt(i);

      if (v.getVisibility() == View.GONE) continue;

      int dLeft = 0;
      int dRight = 0;
      LayoutParams lP = v.getLayoutParams();
      if (lP != null) {
        if (lP instanceof MarginLayoutParams) {
          MarginLayoutParams mLP = (MarginLayoutParams) lP;
          // On API 17 and later, start and end margins are used so they follow the layout
          // direction.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dLeft = mLP.getMarginStart();
            dRight = mLP.getMarginEnd();
          } else {
            dLeft = mLP.leftMargin;
            dRight = mLP.rightMargin;
          }
        }
      }

      // This is the wrap rule from onMeasure, applied against the final width from l to r.
      if (dx + dLeft + v.getMeasuredWidth() > maxRow) {
        dx = paddingStart;
        dy = bottom + verticalSpacing;
      }

      int left = dx + dLeft;
      int right = left + v.getMeasuredWidth();
      bottom = dy + v.getMeasuredHeight();
      if (isRtl) {
        // Mirrors the horizontal span around the full width. Example: width 300, left 20, right 100
        // gives 200 to 280.
        v.layout(r - l - right, dy, r - l - dx - dLeft, bottom);
      } else {
        v.layout(left, dy, right, bottom);
      }


      dx += dLeft + dRight + v.getMeasuredWidth() + horizontalSpacing;
    }
  }
}
