/*
 * Line chart for installs: setInstallsData stores the series, resets the chart and draws it, and
 * redraw replays the stored series; legend labels come from string resources chosen by series
 * index.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.BaseLineChartView;
import unnamed.InstallsChart;
import unnamed.SeriesData;

/** InstallsChartAndroidView, displays the install chart.
 *
 */
public  class InstallsChartAndroidView extends BaseLineChartView
    implements InstallsChart {

  private SeriesData data;

  public InstallsChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void setInstallsData(SeriesData data) {

    // Stored so redraw can replay it; this setter leaves the domain mode as it is.
    this.data = data;
    resetChart();
    draw(data);
  }

  @Override
  public final String getInstallsSeriesLabel(int seriesIndex) {
    // Index 0 gets the current-installs label; every other index, negatives included, gets the
    // total-installs label.
    if (seriesIndex == 0) {
      return getContext().getString(R.string.details_installs_legend_current_installs_label);
    } else {
      return getContext().getString(R.string.details_installs_legend_total_installs_label);
    }
  }

  @Override
  public final void redraw() {
    if (data != null) {
      setInstallsData(data);
    }
  }
}
