/*
 * Crash-statistics card. Inflation caches the count views and sets fixed labels. bind finds the
 * chart, colours it, and wires card and button clicks to the presenter. bindChart hands that chart
 * to a ChartHolder and reads the field that bind sets, so bind must run first. setCount shows the
 * formatted count and a named-argument description for accessibility.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import com.google.android.apps.playconsole.charts.CrashesChartAndroidView;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.BaseCard;
import unnamed.ChartHolder;
import unnamed.ColorStateLists;
import unnamed.CrashesActionListener;
import unnamed.CrashesClickListener;
import unnamed.CrashesCard;
import unnamed.CrashesPresenter;
import unnamed.FormatUtils;

/** Card displaying information about crashes for the app. */
public class CrashesCardAndroidView extends BaseCard implements CrashesCard {
  private TextView countView;
  private View countContainer;
  private Button actionButton;
  private CrashesChartAndroidView chart;

  public CrashesCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    countView = (TextView) findViewById(R.id.crashes_count_value);
    countContainer = findViewById(R.id.crashes_count);
    TextView dateView = (TextView) findViewById(R.id.date);
    // The date label reuses the chart's y-axis string.
    dateView.setText(getResources().getString(R.string.crashes_chart_y_label));
    TextView actionView = (TextView) findViewById(R.id.info_title);
    actionView.setText(R.string.view_all_actions);
    actionView.setContentDescription(getResources().getString(R.string.view_all_actions));
    setTitleResource(R.string.crashes_card_title);
    setDescriptionResource(R.string.crashes_card_text);
    actionButton = (Button) findViewById(R.id.action_button);
  }

  @Override
  public final void bind(CrashesPresenter presenter) {
    // The chart is looked up here rather than in onFinishInflate, so the field stays null until
    // the first bind.
    chart = (CrashesChartAndroidView) findViewById(R.id.card_chart);
    chart.setChartColor(ColorStateLists.getColor(getContext(), R.color.chart_color));

    setOnClickListener(new CrashesClickListener(presenter));
    actionButton.setOnClickListener(new CrashesActionListener(presenter));
  }

  @Override
  public final void bindChart(ChartHolder holder) {
    holder.chart = chart;
    // Labels are created afresh each time a holder is bound.
    chart.labels = chart.createLabels();
  }

  @Override
  public final void setCount(long count) {
    CharSequence countText = FormatUtils.formatNumber(count);
    countView.setText(countText);
    // The description fills the named placeholder "count" with the raw count, while the visible
    // text uses FormatUtils's formatting of the same value.
    CharSequence description = LegacyDownloader.formatNamedArgs(getContext(), R.string.crashes_description,
        "count", Long.valueOf(count));
    countContainer.setContentDescription(description);
  }

  /**
   * Card clicks and button clicks both end in presenter.onAction, so the two behave identically.
   */
  public static final void onCardClick(CrashesPresenter presenter) {
    presenter.onAction();
  }

  public static final void onActionClick(CrashesPresenter presenter) {
    presenter.onAction();
  }
}
