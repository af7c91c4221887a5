/*
 * Sparkline chart view whose only addition is setting its legend label to the crashes legend
 * string when the view is constructed.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.SparklineChartView;

/**
 * CrashesSparklineAndroidView, displays a Sparkline.
 */
public  class CrashesSparklineAndroidView extends SparklineChartView {

  public CrashesSparklineAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    legendLabel = getContext().getString(R.string.details_crashes_legend_label);
  }
}
