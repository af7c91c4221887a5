/*
 * A ratings tab that shows a star average with formatted text, a chart card, a details list and an
 * info row with a percentage and a day-based submission string. Presenter calls read back the
 * selections of the time period, filter and rating spinners and push results through the setters.
 * displayMode chooses the filter list: 2 selects the version filters and any other value the
 * default filters. RatingsAdapter uses the selected filter and the selected segment range to
 * decide which items are listed and enabled. Views are bound in onFinishInflate, while adapter,
 * subscription and displayMode are set from outside.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.RatingsStarsRepresentation;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChartConfig;
import unnamed.ChartDimension;
import unnamed.FormatUtils;
import unnamed.FrozenList;
import unnamed.ImageBinder;
import unnamed.ItemAdapter;
import unnamed.ItemFilter;
import unnamed.LoadingIndicator;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.RatingsAverageTabPresenter;
import unnamed.RatingsAverageTabView;
import unnamed.Result;
import unnamed.RevenueItem;
import unnamed.TimePeriod;

public final class RatingsAverageTabAndroidView extends CoordinatorLayout implements RatingsAverageTabView {
  @SuppressWarnings("UnusedDeclaration")
  public ListView listView;
  @SuppressWarnings("UnusedDeclaration")
  public Spinner filterSpinner;
  @SuppressWarnings("UnusedDeclaration")
  public TimePeriodSpinner timePeriodSpinner;
  @SuppressWarnings("UnusedDeclaration")
  public LineChartWithVersionsAndroidView chartView;
  @SuppressWarnings("UnusedDeclaration")
  public RatingsAverageTabPresenter subscription;
  @SuppressWarnings("UnusedDeclaration")
  public TextView subtitleText;
  @SuppressWarnings("UnusedDeclaration")
  public TextView titleText;
  public LoadingIndicator progressView;
  /**
   * The value 2 means version mode, as checked by isVersionMode and getFilterOptions. Other values
   * use the default filters.
   */
  public int displayMode;

  private View averageContainer;
  public AppCompatSpinner ratingSpinner;
  private TextView averageText;
  private RatingsStarsRepresentation starsView;
  private CardView chartCard;
  public RatingsAdapter adapter;
  private ViewAnimator contentAnimator;
  private LabeledInfo infoView;

  public final List<HashMap<String, String>> rows = new ArrayList<>();

  public RatingsAverageTabAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    timePeriodSpinner = findViewById(R.id.time_spinner);
    ratingSpinner = findViewById(R.id.rating_spinner);
    averageContainer = findViewById(R.id.average);
    averageText = findViewById(R.id.average_text);
    starsView = findViewById(R.id.stars);
    chartView = findViewById(R.id.chart);
    filterSpinner = findViewById(R.id.filter);
    listView = findViewById(R.id.details_list);
    chartCard = findViewById(R.id.chart_card);
    contentAnimator = findViewById(R.id.content_animator);
    // Both column headers use the id columnText, so each one is found inside its own container,
    // info or info2.
    TextView leftColumn = findViewById(R.id.info)
        .findViewById(R.id.columnText);
    TextView rightColumn = findViewById(R.id.info2)
        .findViewById(R.id.columnText);
    progressView = findViewById(R.id.progress);
    infoView = findViewById(R.id.chart_info);
    subtitleText = findViewById(R.id.subtitle);
    titleText = findViewById(R.id.title);

    leftColumn.setText(getResources().getString(R.string.app_version_code_column));
    rightColumn.setText(getResources().getString(R.string.ratings_screen_menu_rating_title));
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

  public final class RatingsAdapter extends ItemAdapter {
    @Override
    protected final boolean isItemSupported(RevenueItem item) {
      // An item is listed only if the currently selected filter supports it.
      return ItemFilter.isSupported(getSelectedFilter(), item);
    }

    @Override
    public final boolean isEnabled(int i) {
      RevenueItem item = (RevenueItem) getItem(i);
      // A listed item is still disabled when the filter reports it unavailable for the selected
      // segment's range.
      return ItemFilter.isAvailable(getSelectedFilter(), item, getSelectedSegment().getRange());
    }
  }

  @Override
  public final void applyListPadding() {
    // getDimension returns pixels as a float, and the value is truncated to an int for the list's
    // bottom padding.
    int barHeight = (int) getResources().getDimension(R.dimen.ratings_bottom_height);
    ImageBinder.setBottomPadding(listView, barHeight);
  }

  @Override
  public final void setChartVisible(boolean show) {
    chartCard.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void setAverageRating(double ratingAverage) {
    starsView.setRating(ratingAverage);
    // One formatted string feeds both the visible text and the content description, so screen
    // readers hear the same value.
    String formattedString = FormatUtils.formatRating(ratingAverage);
    averageText.setText(formattedString);
    averageContainer.setContentDescription(
        getResources().getString(R.string.ratings_content_description_average, formattedString)
    );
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
    return timePeriodSpinner.getPeriod(timePeriodSpinner.getSelectedItemPosition());
  }

  @Override
  public final boolean isVersionMode() {
    return this.displayMode == 2;
  }

  @Override
  public final RevenueItem getSelectedRatingItem() {
    // This requires adapter to be set, because the rating spinner position indexes into it.
    return (RevenueItem) adapter.getItem(ratingSpinner.getSelectedItemPosition());
  }

  @Override
  public final boolean isVisibleToUser() {
    return isShown();
  }

  @Override
  public final void showRatingCount(Result<Double> ratingCount) {
    // An absent value hides the info view. Otherwise the label is the percentage with one decimal
    // place, and the value is a plural string built from a day count.
    if (ratingCount.isPresent()) {
      infoView.setVisibility(View.VISIBLE);
      String formattedCount = FormatUtils.formatPercentage(ratingCount.get(), 1);
      infoView.setLabel(formattedCount);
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
        infoView.setVisibility(View.GONE);
        return;
      }
      // The day count both selects the plural form and fills its placeholder. For example, a
      // custom range of 14 days passes 14 here and as "count" in the content description.
      String submissionCount = getResources()
          .getQuantityString(R.plurals.ratings_submission_count, (Integer) inputEntry.get(),
              inputEntry.get());
      infoView.setContentDescription(
          LegacyDownloader.formatNamedArgs(getContext(), R.string.ratings_info_description, "count",
              inputEntry.get(), "percentage", formattedCount));
      infoView.setValue(submissionCount);
    } else {
      infoView.setVisibility(View.GONE);
    }
  }

  @Override
  public final PeriodData getSelectedSegment() {
    return this.timePeriodSpinner.getPeriodSelection(this.timePeriodSpinner.getSelectedItemPosition());
  }

  @Override
  public final Map<String, String> applyFilters(Map<String, String> rows) {
    // Map keys are localized according to the filter spinner's position.
    return ItemFilter.localizeKeys(rows, getContext(), filterSpinner.getSelectedItemPosition());
  }

  @Override
  public final ChartDimension getSelectedFilter() {
    // The spinner position indexes into getFilterOptions, so the spinner entries must match
    // whichever list displayMode selects.
    return getFilterOptions().get(this.filterSpinner.getSelectedItemPosition());
  }

  @Override
  public final FrozenList<ChartDimension> getFilterOptions() {
    return displayMode == 2 ? ChartConfig.VERSION_FILTERS : ChartConfig.DEFAULT_FILTERS;
  }
}
