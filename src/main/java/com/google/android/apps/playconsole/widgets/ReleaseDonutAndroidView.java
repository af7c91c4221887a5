/*
 * Sets up the donut chart for release status: it clears the accessibility delegate, removes
 * padding and margin, and draws a jade ring whose width comes from resources.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.ColorStateLists;
import unnamed.DonutChartView;

public class ReleaseDonutAndroidView extends DonutChartView {
  public ReleaseDonutAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAccessibilityDelegate(null);
    chartConfig.padding = 0;
    margin = 0;
    int colorInt = ColorStateLists.getColor(getContext(), R.color.jade);
    int width = getResources().getDimensionPixelSize(R.dimen.release_donut_width);
    setRingStyle(colorInt, width);
  }
}
