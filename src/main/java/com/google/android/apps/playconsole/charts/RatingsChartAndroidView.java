/*
 * Bar chart for five rating series. Every constructor runs configureChart, which registers an
 * animated bar renderer under "BarRenderer". It also sets up an x axis with an adaptive sampler
 * and a y axis with integer ticks, both stored under "DEFAULT", and adds a legend. setSeries
 * colours exactly five series from a resource array before applying them. setFixedRange switches
 * the "DEFAULT" entry between a fixed range with precision formatting and an open range with
 * linear formatting.
 */
package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.libraries.aplos.data.Series;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AxisConfig;
import unnamed.BarStyle;
import unnamed.BaseChartView;
import unnamed.BaseSampler;
import unnamed.Bucketer;
import unnamed.ChartBuilder;
import unnamed.ChartBuilder$2;
import unnamed.ChartRenderer;
import unnamed.ChartStyles;
import unnamed.Checks;
import unnamed.ChartUtils;
import unnamed.Domain;
import unnamed.Evaluator;
import unnamed.Formats;
import unnamed.Legend;
import unnamed.LinearScale;
import unnamed.LoggerFactory;
import unnamed.Options;
import unnamed.Range;
import unnamed.RangeConfig;
import unnamed.RendererOptions;
import unnamed.Sample;
import unnamed.Scale;
import unnamed.SeriesChartHost;
import unnamed.TickConfig;
import unnamed.Units;

public class RatingsChartAndroidView extends BaseChartView implements SeriesChartHost.SeriesChart {
  private static LoggerFactory.Logger logger =
      LoggerFactory.forClass(RatingsChartAndroidView.class);

  public RatingsChartAndroidView(Context context) {
    super(context, (byte) 0);
    configureChart((AttributeSet) null);
  }

  public RatingsChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs, (byte) 0);
    configureChart(attrs);
  }

  public RatingsChartAndroidView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle, (byte) 0);
    configureChart(attrs);
  }

  private final void configureChart(AttributeSet attrs) {
    ChartBuilder chartBuilder = new ChartBuilder();
    ChartStyles.apply(chartBuilder);
    RendererOptions chartProperties = new RendererOptions(getContext());
    Context context = getContext();
    float threshold = Units.dp(context, 2.0f);
    chartProperties.barStyle = new BarStyle(chartBuilder, threshold);
    chartProperties.animated = true;
    ChartRenderer renderer = new ChartRenderer<>(context, chartProperties);
    renderer.setListener(new ChartBuilder$2(chartBuilder, renderer));
    addRenderer("BarRenderer", renderer);
    chartProperties.gridColor = -3355444;
    chartProperties.enabled = true;
    chartProperties.visible = true;
    AxisConfig xAxisConfig = chartBuilder.buildXAxis(getContext(), attrs, false);
    // The x axis uses AdaptiveSampler, so its tick count drops until the labels pass evaluation.
    xAxisConfig.sampler = new AdaptiveSampler();
    xAxisConfig.formatter = new ChartUtils.DefaultFormatter();
    TickConfig tickConfig = xAxisConfig.tickProvider.getTickConfig();
    TickConfig.TickAlign align = TickConfig.TickAlign.CENTER;
    Checks.requireNonNull(align, "rangeBandTickAlign");
    tickConfig.tickAlign = align;
    tickConfig.tickLength = ChartUtils.dimen(LegacyDownloader.chart_x_axis_tick_length, getContext());
    tickConfig.tickLabelOffset =
        ChartUtils.dimen(LegacyDownloader.chart_x_axis_tick_label_offset, getContext());
    tickConfig.setFormat(Formats.decimal(1));
    ChartUtils.styleAxis(
        xAxisConfig,
        LegacyDownloader.chart_axis_label_font_size,
        LegacyDownloader.primary_black_87,
        getContext());
    // If "DEFAULT" is the active renderer, its view is removed and the active name cleared before
    // the entry is replaced, so no view from the old entry stays attached.
    if ("DEFAULT".equals(activeRendererName)) {
      if (activeRendererName != null) {
        removeView(getRendererView(activeRendererName));
      }
      activeRendererName = null;
    }
    renderers.put("DEFAULT", xAxisConfig);
    RangeConfig yAxisConfig = chartBuilder.buildYAxis(getContext(), attrs, false);
    BaseSampler ySampler = new BaseSampler();
    // The y sampler prefers integers and takes its tick count from the big_chart_num_y_ticks
    // integer resource, so the count can vary by configuration.
    ySampler.preferIntegers = true;
    ySampler.setTickCount(Integer.valueOf(getResources().getInteger(LegacyDownloader.big_chart_num_y_ticks)));
    yAxisConfig.sampler = ySampler;
    ChartUtils.styleAxis(
        yAxisConfig,
        LegacyDownloader.chart_axis_label_font_size,
        LegacyDownloader.chart_color_1,
        getContext());
    addAxis("DEFAULT", yAxisConfig);
    legend = new Legend(getResources());
  }

  @Override
  public final void setSeries(List<Series> dataSeries) {
    // Anything other than exactly five series is logged and ignored, leaving the chart as it was;
    // ratingColors is indexed by series position, so the resource must hold at least five colours.
    if (dataSeries.size() != 5) {
      logger.log(6);
      return;
    }
    int[] ratingColors =
        getContext().getResources().getIntArray(LegacyDownloader.chart_rating_colors);
    for (int i = 0; i < dataSeries.size(); i++) {
      // Each series gets the colour at its own index, so the third series gets ratingColors[2].
      dataSeries.get(i).a(Integer.valueOf(ratingColors[i]));
    }
    applySeries(dataSeries);
  }

  @Override
  public final String getRendererName() {
    return "BarRenderer";
  }

  @Override
  public final void setFixedRange(boolean fixedRange) {
    if (fixedRange) {
      super.getRenderer("DEFAULT").formatter = new ChartUtils.PrecisionFormatter(2);
      // The fixed range runs from 0 to 10^4, which is 10000.
      double max = Math.pow(10.0d, 4.0d);
      super.getRenderer("DEFAULT").range =
          LegacyDownloader.createFixed(0.0d, max);
    } else {
      super.getRenderer("DEFAULT").formatter = new LinearScale<>(false);
      super.getRenderer("DEFAULT").range = null;
    }
  }

  /**
   * Sampler that retries with fewer ticks when the resulting labels fail evaluation.
   */
  final class AdaptiveSampler extends BaseSampler {
    /**
     * Tick counts tried in order, largest first.
     */
    private int[] sampleSizes = new int[]{15, 7, 4};

    public AdaptiveSampler() {
      preferIntegers = true;
    }

    @Override
    public final List<Sample<Double>> computeSamples(
        List<Double> domainValues,
        Domain<Double> domain,
        Scale scale,
        Options options,
        Bucketer<Double> bucketer,
        Evaluator<Double> evaluator,
        Range<Double> range,
        boolean cacheValues) {
      // If no count yields valid labels, the result of the last try, 4 ticks, is returned. For
      // example, if 15 ticks fail and 7 pass, the 7-tick samples are returned and 4 is never
      // tried.
      List<Sample<Double>> result = null;
      // Try decreasing tick counts until the labels no longer fail evaluation.
      for (int tickCount : sampleSizes) {
        setTickCount(Integer.valueOf(tickCount));
        result =
            super.computeSamples(
                domainValues, domain, scale, options, bucketer, evaluator, range, cacheValues);
        List<Double> labels = new ArrayList<>();
        for (Sample<Double> sample : result) {
          labels.add(sample.value);
        }
        // Labels are bucketed and evaluated against the scale and range; a valid result ends the
        // search.
        if (evaluator.evaluate(labels, bucketer.bucket(labels), scale, range, false).valid) {
          break;
        }
      }
      return result;
    }
  }
}
