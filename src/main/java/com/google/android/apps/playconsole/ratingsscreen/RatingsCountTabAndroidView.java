/*
 * A ratings tab that shows a total count row, a chart card, a switch, a details list and a second
 * info row with a percentage and a day-based submission string. As in the average tab, presenter
 * calls read the time period, filter and rating spinner selections and push values through the
 * setters. CountAdapter uses the selected filter and segment range to decide which items are
 * listed and enabled. Filters come from ChartConfig.DEFAULT_FILTERS, indexed by the filter spinner
 * position. Views are bound in onFinishInflate, while adapter and subscription are assigned from
 * outside.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.RatingsCountChartAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChartConfig;
import unnamed.ChartDimension;
import unnamed.FormatUtils;
import unnamed.ImageBinder;
import unnamed.ItemAdapter;
import unnamed.ItemFilter;
import unnamed.LoadingIndicator;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.RatingsCountTabPresenter;
import unnamed.RatingsCountTabView;
import unnamed.Result;
import unnamed.RevenueItem;
import unnamed.TimePeriod;

public final class RatingsCountTabAndroidView extends CoordinatorLayout implements RatingsCountTabView {
  @SuppressWarnings("UnusedDeclaration")
  public ListView listView;
  @SuppressWarnings("UnusedDeclaration")
  public AppCompatSpinner filterSpinner;
  @SuppressWarnings("UnusedDeclaration")
  public TimePeriodSpinner timePeriodSpinner;
  @SuppressWarnings("UnusedDeclaration")
  public RatingsCountChartAndroidView chartView;
  @SuppressWarnings("UnusedDeclaration")
  public RatingsCountTabPresenter subscription;
  public LoadingIndicator progressView;

  /**
   * The switch state is read by the presenter through isSwitchChecked.
   */
  public SwitchCompat toggleSwitch;
  public AppCompatSpinner ratingSpinner;
  private LabeledInfo countInfo;
  private LabeledInfo percentInfo;
  private CardView chartCard;
  public CountAdapter adapter;
  private ViewAnimator contentAnimator;

  public final List<HashMap<String, String>> rows = new ArrayList<>();

  public RatingsCountTabAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * This does nothing until a presenter has been assigned.
   */
  public final void cancelPending() {
    if (subscription != null) {
      subscription.cancel();
    }

  }

  /**
   * This binds the adapter to the rating spinner again. It does nothing while adapter is null.
   */
  public final void refreshAdapterSelection() {
    if (adapter != null) {
      adapter.attachToSpinner(ratingSpinner);
    }
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    timePeriodSpinner = findViewById(R.id.time_spinner);
    ratingSpinner = findViewById(R.id.rating_spinner);
    countInfo = findViewById(R.id.count);
    toggleSwitch = findViewById(R.id.toggle);
    chartView = findViewById(R.id.count_chart);
    filterSpinner = findViewById(R.id.filter);
    listView = findViewById(R.id.details_list);
    chartCard = findViewById(R.id.chart_card);
    contentAnimator = findViewById(R.id.content_animator);
    // Both column headers use the id columnText, so each one is looked up inside its own
    // container.
    TextView leftColumn = findViewById(R.id.info)
        .findViewById(R.id.columnText);
    TextView rightColumn = findViewById(R.id.info2)
        .findViewById(R.id.columnText);
    progressView = findViewById(R.id.progress);
    percentInfo = findViewById(R.id.chart_info);
    leftColumn.setText(getResources().getString(R.string.app_version_code_column));
    rightColumn.setText(getResources().getString(R.string.ratings_screen_menu_rating_title));
  }


  @Override
  public final void applyListPadding() {
    // The dimension in pixels is truncated to an int and applied as bottom padding on the list.
    int barHeight = (int) getResources().getDimension(R.dimen.ratings_bottom_height);
    ImageBinder.setBottomPadding(listView, barHeight);
  }

  @Override
  public final void setChartVisible(boolean view) {
    chartCard.setVisibility(view ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void setRatingCount(long ratingCount) {
    // The label and the content description use the full long count. Only the value string's
    // "count" is capped.
    countInfo.setLabel(FormatUtils.formatNumber(ratingCount));
    countInfo.setValue(LegacyDownloader
        .formatNamedArgs(getContext(), R.string.ratings_info_submission_count, "count",
            (int) Math.min(ratingCount, 2147483647L)));
    countInfo.setContentDescription(
        getResources().getString(R.string.ratings_content_description_submission_count,
            ratingCount));
  }

  @Override
  public final void setLoading(boolean isLoading) {
    progressView.setRefreshing(isLoading);
  }

  @Override
  public final void showEmptyState() {
    // Page 3 of contentAnimator is the empty state and page 1 is the content.
    showPage(3);
  }

  @Override
  public final void showContentState() {
    showPage(1);
  }

  public final void showPage(int pageIndex) {
    // The page is switched only when a different child is showing.
    if (contentAnimator.getDisplayedChild() != pageIndex) {
      contentAnimator.setDisplayedChild(pageIndex);
    }
  }

  @Override
  public final TimePeriod getSelectedPeriod() {
    int selectedIndex = timePeriodSpinner.getSelectedItemPosition();
    return timePeriodSpinner.getPeriod(selectedIndex);
  }

  @Override
  public final PeriodData getSelectedSegment() {
    // The segment holds the optional range used by CountAdapter.isEnabled and by showRatingCount.
    return timePeriodSpinner.getPeriodSelection(timePeriodSpinner.getSelectedItemPosition());
  }

  @Override
  public final boolean isSwitchChecked() {
    return toggleSwitch.isChecked();
  }

  @Override
  public final Map<String, String> applyFilters(Map<String, String> rows) {
    // Map keys are localized according to the filter spinner's position.
    return ItemFilter.localizeKeys(rows, getContext(), filterSpinner.getSelectedItemPosition());
  }

  public final class CountAdapter extends ItemAdapter {

    @Override
    protected final boolean isItemSupported(RevenueItem item) {
      // An item is listed only if the selected filter supports it.
      return ItemFilter.isSupported(getSelectedFilter(), item);
    }

    @Override
    public final boolean isEnabled(int i) {
      RevenueItem item = (RevenueItem) getItem(i);
      // A listed item is disabled when the filter reports it unavailable for the selected range.
      return ItemFilter.isAvailable(getSelectedFilter(), item, getSelectedSegment().getRange());
    }
  }

  @Override
  public final boolean isVisibleToUser() {
    return isShown();
  }

  @Override
  public final void showRatingCount(Result<Double> ratingCount) {
    // An absent value hides the info row. Otherwise the label is the percentage with one decimal
    // place, and the value is a plural string built from a day count.
    if (ratingCount.isPresent()) {
      this.percentInfo.setVisibility(VISIBLE);
      String formattedCount = FormatUtils.formatPercentage(ratingCount.get(), 1);
      this.percentInfo.setLabel(formattedCount);
      Result inputEntry;

      // For the all-time and custom periods the count comes from the selected range instead of the
      // period itself.
      if (PeriodType.ALL_TIME.equals(getSelectedPeriod())
          || PeriodType.CUSTOM.equals(getSelectedPeriod())) {
        // The count is narrowed to int, and when the range is absent the view is hidden below.
        inputEntry = getSelectedSegment().getRange()
            .transform((subscriptionData) -> (int) subscriptionData.getDuration().toDays());
      } else {
        // For preset periods, the day count comes directly from the selected TimePeriod.
        inputEntry = Result.of(getSelectedPeriod().days);
      }

      // This happens only for all-time or custom periods whose segment has no range.
      if (!inputEntry.isPresent()) {
        this.percentInfo.setVisibility(GONE);
        return;
      }
      // The day count both picks the plural form and fills its placeholder. For example, a 7-day
      // period passes 7 here and as "count" in the content description.
      String submissionCount = getResources()
          .getQuantityString(R.plurals.ratings_submission_count, (Integer) inputEntry.get(),
              inputEntry.get());
      this.percentInfo.setContentDescription(
          LegacyDownloader.formatNamedArgs(getContext(), R.string.ratings_info_description, "count",
              inputEntry.get(), "percentage", formattedCount));
      this.percentInfo.setValue(submissionCount);
    } else {
      this.percentInfo.setVisibility(GONE);
    }
  }

  @Override
  public final int getSelectedFilterIndex() {
    return this.filterSpinner.getSelectedItemPosition();
  }

  @Override
  public final RevenueItem getSelectedRatingItem() {
    // This requires adapter to be set, because the spinner position indexes into it.
    return (RevenueItem) adapter.getItem(ratingSpinner.getSelectedItemPosition());
  }

  public final ChartDimension getSelectedFilter() {
    // Unlike the average tab, this tab has no display mode and reads the default filter list in
    // every case.
    return ChartConfig.DEFAULT_FILTERS.get(getSelectedFilterIndex());
  }
}
