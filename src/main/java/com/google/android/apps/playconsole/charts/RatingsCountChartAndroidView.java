/*
 * Bar chart of rating counts with one bar per star rating. initChart builds a rounded bar renderer
 * with selection, background bars and hover labels, a band axis whose tick count adapts to label
 * room, and an integer value axis; every constructor runs it. setRatingsData accepts exactly five
 * series, colors them from a resource array by position and draws them, while setPlaceholderMode
 * swaps the value axis between a fixed 0 to 10000 range and the default formatter.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AxisOptions;
import unnamed.BandAxis;
import unnamed.BarDatum;
import unnamed.BarRenderer;
import unnamed.BarRendererOptions;
import unnamed.BarSelectionBehavior;
import unnamed.BaseChartView;
import unnamed.ChartComponentFactory;
import unnamed.ChartContext;
import unnamed.ChartDefaults;
import unnamed.ChartUtils;
import unnamed.Checks;
import unnamed.DefaultTickFormatter;
import unnamed.Dips;
import unnamed.FixedTickFormatter;
import unnamed.LabelSpacing;
import unnamed.LoggerFactory;
import unnamed.NumericExtent;
import unnamed.NumericTickProvider;
import unnamed.RatingTickFormatter;
import unnamed.RatingsCountChart;
import unnamed.RatingsLabelFormatter;
import unnamed.RoundedCorners;
import unnamed.SeriesData;
import unnamed.Tick;
import unnamed.TickAlignment;
import unnamed.TickDrawer;
import unnamed.TickLabelFormatter;
import unnamed.TickLabelMeasurer;
import unnamed.TickScale;
import unnamed.ValueAxis;

/**
 * Shows the ratings count as a bar chart with five bars.
 */
public  class RatingsCountChartAndroidView extends BaseChartView<BarDatum>
    implements RatingsCountChart {

  private static final LoggerFactory.Logger LOGGER = LoggerFactory.forClass(RatingsCountChartAndroidView.class);

  public RatingsCountChartAndroidView(Context context) {
    super(context);
    // The one-argument constructor has no XML attributes, so the axes are created with null attrs.
    initChart(null);
  }

  public RatingsCountChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initChart(attrs);
  }

  public RatingsCountChartAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initChart(attrs);
  }

  private final void initChart(AttributeSet attrs) {
    ChartComponentFactory compositeCoordinator = new ChartComponentFactory();

    ChartDefaults.apply(compositeCoordinator);

    BarRendererOptions barRendererOptions = new BarRendererOptions(getContext());
    Context context = getContext();
    // Corner radius of 2 dp, converted to pixels for the current display density.
    float radius = Dips.toPixels(context, 2);
    barRendererOptions.cornerShape = new RoundedCorners(radius);
    barRendererOptions.roundCorners = true;

    BarRenderer barRenderer = new BarRenderer<>(context, barRendererOptions);
    barRenderer.addBehavior(new BarSelectionBehavior(barRenderer));
    // The name registered here is the one getRendererName returns.
    addRenderer("BarRenderer", barRenderer);

    barRendererOptions.backgroundBarColor = Color.LTGRAY;
    barRendererOptions.drawBackgroundBars = true;

    barRendererOptions.hoverLabels = true;

    BandAxis yAxis = compositeCoordinator.createBandAxis(getContext(), attrs, false);

    // Band axis ticks come from AutoTickStrategy below, which drops to fewer ticks when labels
    // would overlap.
    yAxis.tickProvider = new AutoTickStrategy();
    yAxis.tickFormatter = new RatingTickFormatter();

    // Keep the axis labels close to the plot area
    AxisOptions yAxisOptions = yAxis.layoutSpec.getOptions();
    TickAlignment tickAlignment = TickAlignment.CENTER;
    Checks.checkNotNull(tickAlignment, "rangeBandTickAlign");
    yAxisOptions.tickAlignment = tickAlignment;
    yAxisOptions.minStartSpacing = ChartUtils.dimensionPixels(R.dimen.min_left_space_around_range_axis, getContext());
    yAxisOptions.minEndSpacing = ChartUtils.dimensionPixels(R.dimen.min_right_space_around_range_axis, getContext());

    yAxisOptions.setLabelSpacing(LabelSpacing.of(1));

    ChartUtils.styleAxis(yAxis, R.dimen.chart_label, R.color.chart_label_axis_color, getContext());

    // Replace any previous axis registered under the default key.
    if ("DEFAULT".equals(activeBandAxisKey)) {
      if (activeBandAxisKey != null) {
        removeView(getAxisView(activeBandAxisKey));
      }
      activeBandAxisKey = null;
    }
    bandAxes.put("DEFAULT", yAxis);

    ValueAxis xAxis = compositeCoordinator.createValueAxis(getContext(), attrs, false);
    NumericTickProvider xAxisTickStrategy = new NumericTickProvider();
    xAxisTickStrategy.integerTicks = true;
    // The value axis asks for the default tick count from resources and keeps ticks on whole
    // numbers, since rating counts are integers.
    xAxisTickStrategy.setDesiredTickCount(Integer
        .valueOf(getResources().getInteger(R.integer.chart_y_axis_default_value_count)));
    xAxis.tickProvider = xAxisTickStrategy;
    ChartUtils.styleAxis(xAxis, R.dimen.chart_label, R.color.play_disabled_text, getContext());
    setValueAxis("DEFAULT", xAxis);

    labelFormatter = new RatingsLabelFormatter(getResources());
  }

  @Override
  public final void setRatingsData(List<SeriesData> data) {
    // The number of bars.
    int totalBars = data.size();
    // Any list that is not exactly five entries is logged and ignored, leaving the chart as it
    // was.
    if (totalBars != 5) {
      LOGGER.log(6);
      return;
    }

    // One color per star rating.
    final int[] barColors = getContext().getResources().getIntArray(R.array.ratings_category_colors);
    // Colors go by position, so series 0 takes the first array color; the array needs at least
    // five entries.
    for (int i = 0; i < data.size(); i++) {
      data.get(i).setColor(barColors[i]);
    }
    draw(data);
  }

  @Override
  public final String getRendererName() {
    return "BarRenderer";
  }

  @Override
  public final void setPlaceholderMode(boolean show) {
    if (show) {
      super.getValueAxis("DEFAULT").tickFormatter = new FixedTickFormatter(2);

      // Ten to the power 4 gives a fixed viewport of 0 to 10000 while placeholders are shown.
      double maxValue = Math.pow(10, 4);
      super.getValueAxis("DEFAULT").viewportExtent =
          NumericExtent.of(Double.valueOf(0), Double.valueOf(maxValue));
    } else {
      super.getValueAxis("DEFAULT").tickFormatter = new DefaultTickFormatter<>(false);
      // Leaving placeholder mode restores the default tick formatter and clears the fixed extent.
      super.getValueAxis("DEFAULT").viewportExtent = null;
    }
  }

  /** Tries each tick count in turn and keeps the first whose labels fit. */
  static final class AutoTickStrategy extends NumericTickProvider {
    /**
     * Tried in this order, from most ticks to fewest.
     */
    private int[] tickCounts = {15, 7, 4};

    public AutoTickStrategy() {
      this.integerTicks = true;
    }

    @Override
    public final List computeTicks(List tickRange, TickScale rangeLength,
        int rangeLabelDimension, ChartContext valueFormatter, TickLabelFormatter valueFormatValidator,
        TickLabelMeasurer measureText, TickDrawer tickDrawStrategy,
        boolean hasOnlyOSeries) {
      List ticks = null;
      for (int tickCount : tickCounts) {
        // The desired count set here stays on the provider after the call returns.
        setDesiredTickCount(Integer.valueOf(tickCount));
        ticks = super.computeTicks(tickRange, rangeLength, rangeLabelDimension, valueFormatter,
            valueFormatValidator, measureText, tickDrawStrategy, hasOnlyOSeries);
        List values = new ArrayList<>();
        for (Tick tick : (List<Tick>) ticks) {
          values.add((Double) tick.value);
        }
        // Example: if 15 ticks overlap but 7 fit, the 7-tick list is returned; if all three counts
        // overlap, the loop ends and the 4-tick list is returned anyway.
        if (!measureText.measure(values, valueFormatValidator.formatAll(values), rangeLabelDimension,
            tickDrawStrategy, false).overlaps) {
          return ticks;
        }
      }
      return ticks;
    }
  }
}
