/*
 * Shows one crash series as a line chart: setCrashesData keeps the series, sets the domain mode
 * from it, clears the chart and draws, and redraw replays that same call with the stored series.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.BaseLineChartView;
import unnamed.ChartUtils;
import unnamed.CrashesChart;
import unnamed.SeriesData;

/**
 * CrashesChartAndroidView, displays the crashes chart.
 */
public  class CrashesChartAndroidView extends BaseLineChartView implements CrashesChart {

  /**
   * Last series passed in, kept only so redraw can replay it; it stays null until the first
   * setCrashesData call, so redraw does nothing before then.
   */
  private SeriesData data;

  public CrashesChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void setCrashesData(SeriesData data) {
    this.data = data;
    setDomainMode(ChartUtils.domainModeFor(data));
    resetChart();
    draw(data);
  }

  @Override
  public final String getCrashesLegendLabel() {
    return getContext().getString(R.string.details_crashes_legend_label);
  }

  @Override
  public final void redraw() {
    if (data != null) {
      setCrashesData(data);
    }
  }
}
