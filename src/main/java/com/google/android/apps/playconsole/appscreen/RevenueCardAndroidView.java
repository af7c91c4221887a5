/*
 * Card showing revenue as a line chart plus a labelled total for the last month. onFinishInflate
 * must run first, since it finds the chart, label, details area and action button and sets the
 * chart's line color. setRevenue formats the amount once and uses it for both the visible label
 * and the spoken description. setChart hands the chart view to a holder so that data can be drawn
 * into it.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.RevenueChartAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.CardAndroidView;
import unnamed.RevenueCardTapListener;
import unnamed.DetailsClickListener;
import unnamed.RevenueCardPresenter;
import unnamed.RevenueActionListener;
import unnamed.RevenueCard;
import unnamed.FormatUtils;
import unnamed.RevenueChartHolder;
import unnamed.ColorStateLists;

/**
 * Card showing the revenue evolution and value of the last month for a given app.
 */
public class RevenueCardAndroidView extends CardAndroidView implements RevenueCard {
  private Button actionButton;
  private View detailsContainer;
  private RevenueChartAndroidView revenueChart;
  private LabeledInfo revenueInfo;

  public RevenueCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    revenueChart = (RevenueChartAndroidView) findViewById(R.id.line_chart);
    // The line color is resolved from a color resource once, at inflation time.
    revenueChart.setLineColor(ColorStateLists.getColor(getContext(), R.color.gmsc_primary));
    revenueInfo = (LabeledInfo) findViewById(R.id.revenue);
    detailsContainer = findViewById(R.id.revenue_details);
    ((TextView) findViewById(R.id.section_title)).setText(R.string.last_month_section_title);
    // The details area gets its own listener, which holds this card view; it is separate from the
    // card-wide tap listener set in setPresenter.
    detailsContainer.setOnClickListener(new DetailsClickListener(this));

    setIcon(R.drawable.quantum_ic_settings_black_24);
    setTitle(R.string.revenue_card_title);
    setActionLabel(R.string.revenue_card_action);
    actionButton = (Button) findViewById(R.id.action);
  }

  @Override
  public final void setPresenter(RevenueCardPresenter listener) {
    setOnClickListener(new RevenueCardTapListener(listener));
    // The card body and the action button use different listener types, both wrapping the same
    // presenter.
    actionButton.setOnClickListener(new RevenueActionListener(listener));
  }

  @Override
  public final void setRevenue(double totalRevenue, String currency) {
    // The currency is passed along with the amount, so formatting follows that currency.
    String formattedRevenue = FormatUtils.formatCurrency(totalRevenue, currency);
    // Built from the already formatted string, so screen reader output matches the visible label
    // exactly.
    String descriptionForTalkback = LegacyDownloader.formatNamedArgs(getContext(),
        R.string.content_desc_revenue, "revenue", formattedRevenue);
    revenueInfo.setLabel(formattedRevenue);
    revenueInfo.setContentDescription(descriptionForTalkback);
  }

  @Override
  public final void setChart(RevenueChartHolder holder) {
    // From here on the holder refers to this card's chart view, and the labels are rebuilt each
    // time a holder is attached.
    holder.chart = revenueChart;
    revenueChart.labels = revenueChart.createLabels();
  }

  public static final void notifyCardTapped(RevenueCardPresenter listener) {
    listener.onAction();
  }

  /**
   * Same body as notifyCardTapped, so a retry also triggers onAction.
   */
  public static final void notifyCardRetried(RevenueCardPresenter listener) {
    listener.onAction();
  }
}
