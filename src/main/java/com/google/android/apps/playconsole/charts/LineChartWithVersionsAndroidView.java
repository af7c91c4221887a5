/*
 * Line chart of one or more series with app versions pinned on the date domain axis. initialize
 * wires a PinnedVersionsDecorator onto the domain axis and sets date ticks, axis spacing and the
 * viewport; updateData then sets the domain mode, resets the chart, hands the decorator the
 * versions to pin and draws. redraw repeats updateData with the stored series and the decorator's
 * current versions.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.playconsole.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AxisOptions;
import unnamed.BaseLineChartView;
import unnamed.ChartUtils;
import unnamed.Checks;
import unnamed.ColorStateLists;
import unnamed.DataPointSelectionHandler;
import unnamed.DateTickFormatter;
import unnamed.PinnedVersionsDecorator;
import unnamed.SeriesData;
import unnamed.VersionsLabelFormatter;

/**
 * LineChartWithVersionsAndroidView is used to display a line chart with versions.
 *
 */
public  class LineChartWithVersionsAndroidView extends BaseLineChartView {

  /** The values to display in the chart. */
  private List<SeriesData> data;

  /** Draws the pinned versions on the domain axis. */
  private PinnedVersionsDecorator config;

  public LineChartWithVersionsAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initialize(context, attrs);
  }

  @Override
  public final void redraw() {
    // Nothing is drawn until updateData has stored a list, and the versions reused are whatever
    // updateData last set on the decorator.
    if (data != null) {
      updateData(data, config.pinnedVersions);
    }
  }

  @Override
  protected final void initialize(Context context, AttributeSet attributeSet) {
    super.initialize(context, attributeSet);

    // The decorator is given the domain axis scale, so pinned versions are placed by the same
    // mapping as the data points.
    config = new PinnedVersionsDecorator(domainAxis.scale, context, attributeSet,
        ColorStateLists.getColor(getContext(), R.color.chart_grid_line),
        ColorStateLists.getColor(getContext(), R.color.chart_axis_line));
    domainAxis.tickFormatter = new DateTickFormatter(1);
    domainAxis.addDecorator(config);

    // Minimum start and end spacing on the domain axis, converted from dimension resources to
    // pixels.
    AxisOptions plotAreaConfig = domainAxis.layoutSpec.getOptions();
    plotAreaConfig.minStartSpacing = dimenToPixels(R.dimen.min_left_space_around_range_axis);
    plotAreaConfig.minEndSpacing = dimenToPixels(R.dimen.min_right_space_around_range_axis);

    getViewportConfig().enabled = true;

    labelFormatter = new VersionsLabelFormatter(getResources());
  }

  public final void enableDataPointSelection(View touchSplineContainer) {
    activateSelectableDataPoints(touchSplineContainer);
    DataPointSelectionHandler selectionHandler = new DataPointSelectionHandler(this);
    // selectableDataPoints is filled by activateSelectableDataPoints above; if it is still null
    // this check throws before the listener is assigned.
    Checks.checkNotNull(selectableDataPoints,
        "You need to call activateSelectableDataPoints() first.");
    selectableDataPoints.selectionListener = selectionHandler;
  }

  private final int dimenToPixels(int ressourceId) {
    return ChartUtils.dimensionPixels(ressourceId, getContext());
  }

  /**
   * Updates the data the chart is displaying and updates the versions to be pinned.
   */
  public final void updateData(List<SeriesData> data, LinkedHashMap<Long, String> versionsToPin) {
    // Set the domain mode from the first series.
    if (!data.isEmpty()) {
      // Only the first series decides the domain mode; with an empty list the previous mode stays.
      setDomainMode(ChartUtils.domainModeFor(data.get(0)));
    }

    // Set data
    this.data = data;
    resetChart();

    // Update pinned versions
    config.pinnedVersions = versionsToPin;

    draw(data);
  }
}
