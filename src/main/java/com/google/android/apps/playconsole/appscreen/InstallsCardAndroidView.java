/*
 * Installs card. Inflation caches and colours the chart and finds two labelled info widgets. bind
 * wires both click paths to CardActions and sets the title and description. The setters fill in
 * the count, the status and the traffic-source percentage. trafficSource selects total or
 * new-install wording for the count, and drives the plural wording for the percentage. bindChart
 * gives the chart to a ChartBinding and creates its labels.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import com.google.android.apps.playconsole.charts.InstallsChartAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.BaseCard;
import unnamed.CardActions;
import unnamed.ChartBinding;
import unnamed.ColorStateLists;
import unnamed.FormatUtils;
import unnamed.InstallsActionListener;
import unnamed.InstallsCard;
import unnamed.InstallsClickListener;
import unnamed.Result;

/** Card presenting information about the app's installs. */
public class InstallsCardAndroidView extends BaseCard implements InstallsCard {
  private Button actionButton;

  public InstallsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private InstallsChartAndroidView chart;
  private TextView titleView;
  private LabeledInfo countInfo;
  private LabeledInfo percentInfo;

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    chart = (InstallsChartAndroidView) findViewById(R.id.card_chart);
    chart.setChartColor(ColorStateLists.getColor(getContext(), R.color.chart_color));
    countInfo = (LabeledInfo) findViewById(R.id.count_info);
    percentInfo = (LabeledInfo) findViewById(R.id.percent_info);
    titleView = (TextView) findViewById(R.id.info_title);
    actionButton = (Button) findViewById(R.id.action_button);
  }

  @Override
  public final void bind(CardActions actions) {
    setOnClickListener(new InstallsClickListener(actions));
    actionButton.setOnClickListener(new InstallsActionListener(actions));
    setTitleResource(R.string.installs_card_title);
    setDescriptionResource(R.string.installs_card_text);
  }

  @Override
  public final void setCount(long count, int trafficSource) {
    countInfo.setLabel(FormatUtils.formatNumber(count));
    // A trafficSource of 0 selects the total-installs description; any other value selects the
    // new-installs one.
    int desc = trafficSource == 0 ? R.string.installs_total_installs_description
        : R.string.installs_new_installs_description;
    CharSequence description = LegacyDownloader.formatNamedArgs(getContext(), desc, "count",
        Long.valueOf(count));
    countInfo.setContentDescription(description);
  }

  @Override
  public final void bindChart(ChartBinding binding) {
    binding.chart = chart;
    chart.labels = chart.createLabels();
  }

  @Override
  public final void setStatus(int status, String track) {
    titleView.setText(track);
    // Status 0 shows the data-missing text and 2 reuses the chart's y-axis label. Status 1, or any
    // other value, leaves the current value untouched. The track name always replaces the title.
    switch (status) {
      case 0:
        countInfo.setValue(R.string.installs_data_missing);
        break;
      case 1:
        break;
      case 2:
        countInfo.setValue(R.string.crashes_chart_y_label);
        break;
    }
  }

  @Override
  public final void setPercentage(Result<Double> percentage, int trafficSource) {
    // An absent percentage hides the whole widget. A present one makes it visible again, since an
    // earlier call may have hidden it.
    if (percentage.isPresent()) {
      percentInfo.setVisibility(View.VISIBLE);
      // The same formatted string feeds both the label and the description, so the visible and
      // spoken percentages agree.
      String formatted = FormatUtils.formatPercentage(percentage.get().doubleValue(), 1);
      percentInfo.setLabel(formatted);
      // trafficSource serves as both the plural quantity and the format argument. For example, 1
      // picks the singular form, while 3 picks the plural with 3 filled in.
      percentInfo.setValue(getResources().getQuantityString(R.plurals.installs_source_name,
          trafficSource, Integer.valueOf(trafficSource)));
      CharSequence description = LegacyDownloader.formatNamedArgs(getContext(),
          R.string.installs_traffic_source_description, "count", Integer.valueOf(trafficSource),
          "percentage", formatted);
      percentInfo.setContentDescription(description);
    } else {
      percentInfo.setVisibility(GONE);
    }
  }

  /**
   * Card clicks and button clicks both call actions.onAction.
   */
  public static final void onCardClick(CardActions actions) {
    actions.onAction();
  }

  public static final void onActionClick(CardActions actions) {
    actions.onAction();
  }
}
