/*
 * Inflates a bar layout and provides a drawable that paints a horizontal bar in three segments:
 * neutral, highlight, neutral. The drawable's constructor turns two change amounts and a base into
 * start and end fractions of the width, and picks the highlight color from their sign. draw scales
 * those fractions to the current bounds. When either amount is negative, both are made positive
 * and swapped, and the segments are drawn mirrored.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.google.android.apps.playconsole.R;

import unnamed.ColorStateLists;

public class ConfidenceRepresentation extends LinearLayout {

  public ConfidenceRepresentation(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.bar_confidence, this, true);
  }

  /**
   * It is an inner class rather than a static one because it reads colors through the enclosing
   * view's getContext, so each instance needs a ConfidenceRepresentation.
   */
  public final class ConfidenceDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final int primaryColor;
    private final int secondaryColor;
    private double startFraction;
    private double endFraction;
    private final boolean inverted;

    /**
     * With increase1 -0.3, increase3 -0.1 and base 1.0, inverted is true, startFraction becomes
     * 0.1 and endFraction 0.3; inputs of 0.1 and 0.3 give the same fractions without inversion.
     */
    public ConfidenceDrawable(double increase1, double increase3, double base) {
      final double increase2;
      if (increase1 < 0 || increase3 < 0) {
        inverted = true;
        increase2 = Math.abs(increase3);
        increase3 = Math.abs(increase1);
      } else {
        inverted = false;
        increase2 = increase1;
      }

      endFraction = increase3 / base;
      startFraction = increase2 / base;

      {
        primaryColor = ColorStateLists.getColor(getContext(), R.color.graph_neutral);
        // The secondary color depends on the direction of the change
        int secondary_color = inverted ? R.color.positive : R.color.negative;
        secondaryColor = ColorStateLists.getColor(getContext(), secondary_color);
      }
    }

    @Override public final void draw(Canvas canvas) {
      final Rect bounds = getBounds();
      final int objectWidth = bounds.right - bounds.left;
      final int arrowHeight = bounds.bottom - bounds.top;

      // Widths are truncated to whole pixels and end takes the remainder, so the three segments
      // always fill the full width; fractions 0.1 and 0.3 on a width of 100 give 10, 20 and 70.
      final int start = (int) (startFraction * objectWidth);
      final int secondary = (int) ((endFraction - startFraction) * objectWidth);
      final int end = objectWidth - start - secondary;

      boolean hasNegativeColor = inverted;
      // When inverted, the outer widths swap, so with 10, 20 and 70 the highlight spans 70 to 90
      // instead of 10 to 30.
      int tailStart = drawSegment(canvas, 0, hasNegativeColor ? end : start, arrowHeight, primaryColor);
      int mainStart = drawSegment(canvas, tailStart, secondary, arrowHeight, secondaryColor);
      drawSegment(canvas, mainStart, hasNegativeColor ? start : end, arrowHeight, primaryColor);
    }

    private int drawSegment(
        Canvas canvas,
        @IntRange(from = 0) int segmentStart,
        @IntRange(from = 0) int segmentWidth,
        @IntRange(from = 0) int segmentHeight,
        @ColorInt int segmentColor) {
      paint.setColor(segmentColor);
      // The right edge is returned so the next segment starts exactly where this one ends.
      int segmentEnd = segmentStart + segmentWidth;
      canvas.drawRect(segmentStart, 0, segmentEnd, segmentHeight, paint);
      return segmentEnd;
    }

    @Override public final void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override public final void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    @Override public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }
}
