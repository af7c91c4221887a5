package com.google.android.apps.playconsole.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.List;

import unnamed.ChartComponentFactory;
import unnamed.ColorStateLists;
import unnamed.CompatHelpers;
import unnamed.CrashesDonutChart;
import unnamed.DataPoint;
import unnamed.DonutChartView;
import unnamed.FormatUtils;
import unnamed.LabelFormatter;
import unnamed.LegendEntry;
import unnamed.LegendRowFactory;
import unnamed.SeriesData;
import unnamed.SeriesEntry;

/** CrashesDonutChartAndroidView, displays a donut chart. */
public  class CrashesDonutChartAndroidView
    extends DonutChartView
    implements CrashesDonutChart {

  public ImprovedLegend<DataPoint, String> legend;

  public CrashesDonutChartAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The renderer config and center-label formatter are assigned before any data arrives, so the
    // first draw already uses them.
    rendererConfig = new ChartComponentFactory().createRendererConfig();
    labelFormatter = new TotalCountFormatter();
    setCenterLabelStyle(ColorStateLists.getColor(getContext(), R.color.play_disabled_text),
        getResources().getDimensionPixelSize(R.dimen.donut_chart_inner_label_text_size));
    DonutChartView.configureArc(donutRenderer, getResources().getDimensionPixelSize(
        R.dimen.donut_chart_arc_width), ColorStateLists.getColor(getContext(), R.color.play_disabled_text));
  }

  @Override
  public final String getDonutTitle() {
    return getContext().getString(R.string.details_crashes_donut_chart_title);
  }

  @Override
  public final void setDonutData(SeriesData data) {
    draw(data);
  }
  @Override
  public final void setTotalCount(long totalCount) {
    // The same total feeds all three center labels: once through formatCount and twice under the
    // "count" key.
    setCenterText(FormatUtils.formatNumber(totalCount), LegacyDownloader.formatNamedArgs(getContext(),
        R.string.details_crashes_donut_chart_inner_label, "count", totalCount),
        LegacyDownloader.formatNamedArgs(getContext(),
            R.string.details_crashes_donut_chart_legend_label, "count", totalCount));
  }

  /**
   * Renders {@link LegendEntry} instances into the views of a legend row: the swatch, the series
   * label, the count and the percentage.
   */
  public static final class SliceLabelRenderer extends LegendRowFactory {

    public SliceLabelRenderer(Context context) {
      super(context);
    }

    @Override
    public final List createRowViews(Context context, LegendEntry slice,
        boolean left) {
      // The base row views come first, then the count and then the percentage are appended in that
      // order.
      List arrayList = super.createRowViews(context, slice, left);
      TextView countTextView = (TextView) createLabelView(context, slice,
          Gravity.CENTER, FormatUtils.formatNumber(slice.value.longValue()));
      // The content description gets the raw slice value, while the visible text is the formatted
      // count.
      countTextView.setContentDescription(LegacyDownloader.formatNamedArgs(context,
          R.string.details_crashes_donut_zoomed_layout_legend_label_for_clicks, "count",
          slice.value));
      arrayList.add(countTextView);
      // The percentage label is aligned to the end edge.
      arrayList.add(createLabelView(context, slice, Gravity.END, slice.percentage.toString()));

      return arrayList;
    }

    @Override
    protected final View createLabel(Context context, LegendEntry slice,
        int gravity) {
      // Labels made through this override get the secondary text appearance. createLabelView calls
      // super.createLabel, so its labels skip this style and set their own.
      TextView percentageTextView = (TextView) super.createLabel(context, slice, gravity);
      CompatHelpers.setTextAppearance(percentageTextView,
          R.style.LegendContainerChartSecondaryLabelTextStyle);

      return percentageTextView;
    }

    /**
     * Returns a {@link View} that can be used as an label. Used for the count and percentage label
     * at the center and end of each legend label.
     *
     * @param label the {@link LegendEntry} to render into a label.
     * @param gravity the gravity to use for the label.
     * @param text the text to display.
     */
    private final View createLabelView(Context context,
        LegendEntry<DataPoint, String> label, int gravity, String text) {
      // This calls the superclass method, not the override above, and passes NO_GRAVITY. The
      // requested gravity is applied on the next line.
      TextView labelView = (TextView) super.createLabel(context, label, Gravity.NO_GRAVITY);
      labelView.setGravity(gravity);
      labelView.setText(text);

      CompatHelpers
          .setTextAppearance(labelView, R.style.LegendContainerChartPrimaryLabelTextStyle);

      return labelView;
    }

    @Override
    protected final View createSwatch(Context context, LegendEntry label) {
      // The swatch is a square TextView with sides of chart_legend_swatch, filled with the entry's
      // color.
      TextView marker = new TextView(context);
      marker.setGravity(Gravity.CENTER);

      int markerSize = context.getResources().getDimensionPixelSize(R.dimen.chart_legend_swatch);
      marker.setWidth(markerSize);
      marker.setHeight(markerSize);
      marker.setBackgroundColor(label.color);

      return marker;
    }
  }

  /** Formats the total crash count shown in the center of the donut. */
  final class TotalCountFormatter
      implements LabelFormatter<DataPoint, String> {

    @Override
    public final String format(List<SeriesEntry<DataPoint, String>> formatInput) {
      // Only a single series entry produces a label. Zero entries or several entries give an empty
      // center label.
      if (formatInput.size() != 1) {
        return "";
      }
      SeriesData series = formatInput.get(0).series.getData();
      // The values are summed into a long. For example, values 3, 5 and 12 give 20.
      long total = 0;
      for (DataPoint value : series.values) {
        total += value.getValue();
      }
      // Calls the enclosing view's getContext(), which is why this class is not static.
      return LegacyDownloader.formatNamedArgs(getContext(),
          R.string.details_crashes_donut_chart_center_label, "count", total);
    }
  }
}
