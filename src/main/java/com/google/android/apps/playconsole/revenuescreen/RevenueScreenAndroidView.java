/*
 * Shows the revenue screen for the presenter through the RevenueScreenView interface. Child views
 * are looked up once in onFinishInflate, so every other method depends on inflation having
 * finished. The presenter reads the current selection back from two spinners: periodSpinner gives
 * the time period and its data range, and spinner picks an item through the nested
 * RevenueItemAdapter. That adapter filters and enables items using the fixed chart dimension from
 * getChartDimension together with the selected period range. The toolbar title, total revenue,
 * percentage change and chart card are pushed in by the presenter.
 */
package com.google.android.apps.playconsole.revenuescreen;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.Map;

import unnamed.ChartClickListener;
import unnamed.ChartConfig;
import unnamed.ChartDimension;
import unnamed.AppDetails;
import unnamed.BackClickListener;
import unnamed.ColumnSorter;
import unnamed.DataFormatter;
import unnamed.FormatUtils;
import unnamed.ImageBinder;
import unnamed.ItemAdapter;
import unnamed.ItemFilter;
import unnamed.LoadingIndicator;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.Result;
import unnamed.RevenuePresenter;
import unnamed.RevenueItem;
import unnamed.RevenueScreenView;
import unnamed.SubscriptionData;
import unnamed.TimePeriod;

/**
 * Revenue screen View.
 */
public final class RevenueScreenAndroidView extends CoordinatorLayout implements RevenueScreenView {

  /**
   * These three fields are public and never assigned in this class, so they must be set from
   * outside.
   */
  public ColumnSorter sorter;
  public DataFormatter dataFormatter;
  public RevenuePresenter presenter;

  public LoadingIndicator loadingIndicator;

  public LineChartWithVersionsAndroidView chart;
  public ListView list;
  private LabeledInfo summaryInfo;
  public TimePeriodSpinner periodSpinner;
  private LabeledInfo countInfo;
  private CardView card;
  public AppCompatSpinner spinner;
  private Toolbar toolbar;

  public RevenueScreenAndroidView(Context context) {
    super(context);
  }

  public RevenueScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RevenueScreenAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    // The toolbar is searched in the whole view hierarchy from the root view, not only among this
    // layout's children.
    toolbar = (Toolbar) getRootView().findViewById(R.id.pcc_toolbar);
    toolbar.setTitle(R.string.revenue_screen_title);

    summaryInfo = (LabeledInfo) findViewById(R.id.totalAmount);
    periodSpinner = (TimePeriodSpinner) findViewById(R.id.timePeriod);
    spinner = (AppCompatSpinner) findViewById(R.id.adapterPosition);
    list = (ListView) findViewById(R.id.list);
    loadingIndicator = (LoadingIndicator) findViewById(R.id.loadingIndicator);
    card = (CardView) findViewById(R.id.card);
    chart = (LineChartWithVersionsAndroidView) findViewById(R.id.chartView);
    countInfo = (LabeledInfo) findViewById(R.id.currentPeriod);

    ((ImageButton) findViewById(R.id.back))
        .setOnClickListener(
            new BackClickListener(this));
  }

  /**
   * Filters and enables revenue items for the chart dimension that getChartDimension returns.
   */
  public final class RevenueItemAdapter extends ItemAdapter {
    @Override
    protected final boolean isItemSupported(RevenueItem item) {
      return ItemFilter.isSupported(getChartDimension(), item);
    }

    @Override
    public final boolean isEnabled(int position) {
      // An item can be supported and still appear disabled when ItemFilter reports it unavailable
      // for the currently selected period range. The cast assumes every adapter entry is a
      // RevenueItem.
      return ItemFilter.isAvailable(
          getChartDimension(), (RevenueItem) getItem(position), getSelectedPeriodData().getRange());
    }
  }

  /**
   * This field is not assigned here. It must be set before setUpItemSpinner or getSelectedItem is
   * called, because both dereference it.
   */
  public RevenueItemAdapter adapter;

  public final void setUpItemSpinner() {
    adapter.attachToSpinner(spinner);
  }

  @Override
  public final void addListHeaderSpacing() {
    int headerSpacing = (int) getResources().getDimension(R.dimen.revenue_list_header_spacing);
    ImageBinder
        .addHeaderSpacing(list, headerSpacing);
  }

  @Override
  public final void setChartCardVisible(boolean show) {
    card.setVisibility(show ? VISIBLE : GONE);
  }

  @Override
  public final void setLoading(boolean show) {
    loadingIndicator.setRefreshing(show);
  }

  @Override
  public final TimePeriod getSelectedTimePeriod() {
    return periodSpinner.getPeriod(periodSpinner.getSelectedItemPosition());
  }

  @Override
  public final RevenueItem getSelectedItem() {
    // Spinner positions map directly onto adapter positions only because setUpItemSpinner attaches
    // this same adapter to the spinner.
    return (RevenueItem) adapter.getItem(spinner.getSelectedItemPosition());
  }

  @Override
  public final boolean isScreenShown() {
    return isShown();
  }

  @Override
  public final PeriodData getSelectedPeriodData() {
    return periodSpinner.getPeriodSelection(periodSpinner.getSelectedItemPosition());
  }

  @Override
  public final void setAppDetails(AppDetails details) {
    toolbar.setTitle(details.getTitle());
  }

  @Override
  public final void showTotalRevenue(double todayDollars, String currencySymbol) {
    String sales = FormatUtils.formatCurrency(todayDollars, currencySymbol);

    summaryInfo.setVisibility(VISIBLE);
    summaryInfo.setLabel(sales);
    summaryInfo.setContentDescription(sales);
    // A new click listener is installed each time the total is shown, so chart clicks always
    // format with the latest currency symbol.
    chart.setChartClickListener(
        new ChartClickListener(this, currencySymbol));
  }

  @Override
  public final void hideTotalRevenue() {
    summaryInfo.setVisibility(GONE);
  }

  @Override
  public final void showPercentageChange(Result<Double> currentPeriod) {
    // An absent result hides the whole change row instead of showing a blank value.
    if (currentPeriod.isPresent()) {
      countInfo.setVisibility(VISIBLE);

      String percent = FormatUtils.formatPercentage(currentPeriod.get(), 1);
      countInfo.setLabel(percent);

      // A custom period takes its length from the selected range's duration, truncated to whole
      // days. For example, a 36-hour range gives 1. A preset period uses its own days field. The
      // cast assumes the range is present and is SubscriptionData.
      int days = PeriodType.CUSTOM.equals(getSelectedTimePeriod())
          ? (int) ((SubscriptionData) getSelectedPeriodData().getRange().get()).getDuration().toDays()
          : getSelectedTimePeriod().days;
      // days is passed twice: once to choose the plural form and once as the format argument.
      String label = getResources().getQuantityString(R.plurals.revenue_change_period, days, days);
      countInfo.setContentDescription(
          LegacyDownloader.formatNamedArgs(getContext(), R.string.revenue_change_description,
                  "count", days, "percentage", percent));
      countInfo.setValue(label);
    } else {
      countInfo.setVisibility(GONE);
    }
  }

  @Override
  public final Map<String, String> localizeKeys(Map<String, String> amounts) {
    return ItemFilter.localizeKeys(amounts, getContext(), 2);
  }

  /**
   * Always returns the first entry of ChartConfig.DIMENSIONS, so adapter filtering never depends
   * on a user choice.
   */
  public final ChartDimension getChartDimension() {
    return ChartConfig.DIMENSIONS.get(0);
  }
}
