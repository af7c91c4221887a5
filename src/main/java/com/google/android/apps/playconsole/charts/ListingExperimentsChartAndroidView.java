/*
 * Line chart for listing experiments. setExperimentData stores the series and granularity, colors
 * each series by its name through the palette, records those color indices in colorIndices, picks
 * the domain mode from the granularity, resets the axes and draws a copy of the list. redraw
 * replays it with the stored values.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseLineChartView;
import unnamed.ChartDataSource;
import unnamed.ListingExperimentsChart;
import unnamed.RevenueItem;
import unnamed.SeriesColors;
import unnamed.SeriesData;

/**
 * ListingExperimentsChartAndroidView, displays data for listing experiment chart.
 */
public  class ListingExperimentsChartAndroidView extends BaseLineChartView
    implements ListingExperimentsChart {

  private List<SeriesData> data;
  private RevenueItem granularity;

  public List<Integer> colorIndices;

  public ListingExperimentsChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Registers this view as the chart of the given data source.
   *
   * @param dataSource the data source that feeds this view.
   */
  public final void bindDataSource(ChartDataSource dataSource) {
    dataSource.chart = this;
  }

  @Override
  public final void setExperimentData(List<SeriesData> data, RevenueItem granularity) {
    this.data = data;
    this.granularity = granularity;
    List<SeriesData> seriesData = new ArrayList<>(data.size() << 1);

    // Assign colors.
    SeriesColors colors = palette.getColors();
    // Rebuilt on every call with one entry per series in list order, so colorIndices.get(i)
    // matches data.get(i).
    colorIndices = new ArrayList<>(data.size());
    for (int i = 0; i < data.size(); i++) {
      SeriesData series = data.get(i);
      String label = series.name;
      int colorIndex = colors.colorFor(label);
      colorIndices.add(colorIndex);
      // The series is recolored in place, so the caller's SeriesData objects are changed.
      series.setColor(colorIndex);
    }
    // Only ordinals 1 and 2 are accepted: 1 selects domain mode 1, 2 selects domain mode 0, and
    // any other granularity throws after the series have already been recolored.
    int ordinal = granularity.ordinal();
    if (ordinal == 1) {
      setDomainMode(1);
    } else if (ordinal == 2) {
      setDomainMode(0);
    } else {
      throw new IllegalArgumentException("Unsupported StatsGranularity : " + granularity);
    }

    seriesData.addAll(data);
    resetAxes();
    draw(seriesData);
  }

  @Override
  public final void applyDefaultTickCount() {
    setTickCount(getResources().getInteger(R.integer.chart_y_axis_default_value_count));
  }

  @Override
  public final String getExperimentsTitle() {
    return getContext().getString(R.string.details_conversion_metrics_listing_experiments_chart_title);
  }

  @Override
  public final void redraw() {
    if (data != null) {
      setExperimentData(data, granularity);
    }
  }
}
