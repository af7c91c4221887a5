/*
 * Line chart for revenue: setRevenueData keeps the series, sets the domain mode from it, clears
 * the chart and draws, and redraw repeats that with the stored series.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.BaseLineChartView;
import unnamed.ChartUtils;
import unnamed.RevenueChart;
import unnamed.SeriesData;

/** RevenueChartAndroidView, displays the revenue chart. */
public  class RevenueChartAndroidView extends BaseLineChartView
    implements RevenueChart {

  /**
   * Null until setRevenueData runs, so redraw before then draws nothing.
   */
  private SeriesData data;

  public RevenueChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void setRevenueData(SeriesData data) {

    this.data = data;
    setDomainMode(ChartUtils.domainModeFor(data));
    resetChart();
    draw(data);
  }

  @Override
  public final String getRevenueLegendLabel() {
    return getContext().getString(R.string.financials_revenue_sales_tab_revenue_card_legend);
  }

  @Override
  public final void redraw() {
    if (data != null) {
      setRevenueData(data);
    }
  }
}
