/*
 * A FrameLayout that creates a default legend renderer, legend view and items view when
 * constructed, and attaches to at most one chart at a time. While attached, it registers its own
 * listener with that chart. Call attachToChart first, then detachFromChart with the same chart.
 * The listener object stays the same for the legend's life, so detaching removes exactly the
 * listener that attaching added.
 */
package com.google.android.libraries.aplos.chart.common.legend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BaseChart;
import unnamed.ChartComponent;
import unnamed.ChartListener;
import unnamed.DefaultLegendRenderer;
import unnamed.LegendChangeListener;
import unnamed.LegendHolder;
import unnamed.LegendItemsView;
import unnamed.LegendRenderer;
import unnamed.LegendView;
import unnamed.Preconditions;

/** A legend view that can be attached to a chart. */
public final class ImprovedLegend<T, D>
    extends FrameLayout
    implements ChartComponent<T, D> {
  /** The chart this legend is attached to, or null. */
  public BaseChart<T, D> chart;

  public LegendHolder<T, D> legendHolder;

  public LegendRenderer<T, D> legendRenderer;

  public LegendView<T, D> legendView;

  public LegendItemsView<T, D> legendItemsView;

  /** The listener registered with the attached chart. */
  private ChartListener<T, D> chartListener;

  public ImprovedLegend(Context context) {
    super(context);

    // The listener is made once per instance so that removeChartListener later receives the same
    // object that addChartListener registered.
    chartListener = createChartListener();
    initialize(context, null);
  }

  public ImprovedLegend(Context context, AttributeSet attrs) {
    super(context, attrs);

    chartListener = createChartListener();
    initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs) {
    legendRenderer = new DefaultLegendRenderer<T, D>();
    // attrs is null when the one-argument constructor is used.
    legendView = new LegendView<T, D>(context, attrs);
    legendItemsView = new LegendItemsView<T, D>(context);
  }

  @Override
  public void attachToChart(BaseChart<T, D> chart) {
    Preconditions.checkNotNull(chart, "chart");
    // A second attach without a detach fails. Attaching again after a detach works, because detach
    // resets chart to null.
    Preconditions.checkState(this.chart == null, "Already attached to a chart");

    this.chart = chart;
    chart.addChartListener(chartListener);
  }

  @Override
  public void detachFromChart(BaseChart<T, D> chart) {
    Preconditions.checkNotNull(chart, "chart");
    // The check compares by reference, so detaching from a different chart instance, or while
    // unattached, throws.
    Preconditions.checkState(this.chart != null && this.chart == chart, "Not attached to this chart");

    chart.removeChartListener(chartListener);
    this.chart = null;
  }

  /** Creates the listener that is registered with the attached chart. */
  private ChartListener<T, D> createChartListener() {
    return new LegendChangeListener<T, D>(this);
  }
}
