/*
 * Shows one tab of installs data: spinners for time period, item and segment, a labeled totals
 * figure, an optional ratio card, a list, a chart and a progress indicator, all looked up in
 * onFinishInflate. The caller reads the current spinner selections through the getters and pushes
 * formatted figures back through setters such as setInstallsInfo and setRatio. The nested items
 * adapter decides which items are supported and enabled from this tab's selected segment and
 * period, so its answers follow those spinners. The getters and setters rely on onFinishInflate
 * having run.
 */
package com.google.android.apps.playconsole.installsscreen;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.List;
import java.util.Map;

import unnamed.CivilDate;
import unnamed.ChartDimension;
import unnamed.DateFormats;
import unnamed.FormatUtils;
import unnamed.ImageBinder;
import unnamed.InstallsTabTypes;
import unnamed.InstallsTabView;
import unnamed.ItemFilter;
import unnamed.ItemAdapter;
import unnamed.LoadingIndicator;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.Refreshable;
import unnamed.Result;
import unnamed.RevenueItem;
import unnamed.ReviewFilter;
import unnamed.SubscriptionData;
import unnamed.TimePeriod;

public class InstallsTabAndroidView extends LinearLayout implements InstallsTabView {
    private LabeledInfo installsInfo;
    private LabeledInfo ratioInfo;
    public ItemsAdapter itemAdapter;
    public LineChartWithVersionsAndroidView chart;
    private View containerView;
    public TextView firstText;
    public List<Map<String, String>> rows;
    public AppCompatSpinner segmentSpinner;
    public TextView secondText;
    /**
     * Tab type 0 selects the installs legend in setInstallsInfo; the same value picks the
     * dimension list in getTabItemType.
     */
    public int tabType;
    public InstallsTabTypes tabTypes;
    public TimePeriodSpinner timePeriodSpinner;
    public AppCompatSpinner itemSpinner;
    public ListView listView;
    public LoadingIndicator progressView;
    public ReviewFilter listingState;
    private CardView cardView;

    public InstallsTabAndroidView(Context context) {
        super(context);
    }

    public InstallsTabAndroidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public InstallsTabAndroidView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.timePeriodSpinner = (TimePeriodSpinner) findViewById(R.id.time_spinner);
        this.itemSpinner = (AppCompatSpinner) findViewById(R.id.item_spinner);
        this.firstText = (TextView) findViewById(R.id.first_text);
        this.secondText = (TextView) findViewById(R.id.second_text);
        this.containerView = findViewById(R.id.container);
        this.installsInfo = (LabeledInfo) findViewById(R.id.installs_info);
        this.ratioInfo = (LabeledInfo) findViewById(R.id.ratio_info);
        this.segmentSpinner = (AppCompatSpinner) findViewById(R.id.segment_spinner);
        this.listView = (ListView) findViewById(R.id.list);
        this.cardView = (CardView) findViewById(R.id.ratio_info_card);
        this.progressView = (LoadingIndicator) findViewById(R.id.progress);
        this.chart = (LineChartWithVersionsAndroidView) findViewById(R.id.chart);
    }

    @Override
    public final void hideInfo() {
        this.installsInfo.setVisibility(GONE);
    }

    /**
     * The count always becomes the label; the value text depends on the period: no period data
     * gives a single-date line, ALL_TIME a total label, CUSTOM a date range when one exists, and
     * any other period its day count, so a period whose days is 30 fills "count" with 30.
     */
    @Override
    public final void setInstallsInfo(long j, CivilDate civilDate, PeriodData periodData) {
        this.installsInfo.setVisibility(VISIBLE);
        this.installsInfo.setLabel(FormatUtils.formatNumber(j));
        String string;
        if (periodData == null) {
            string = getContext().getString(R.string.date_row_installs_for_date, DateFormats.formatDate(civilDate));
        } else if (PeriodType.ALL_TIME.equals(periodData.getTimePeriod())) {
            string = getContext().getString(R.string.total_installs_all_time);
        } else if (PeriodType.CUSTOM.equals(periodData.getTimePeriod())) {
            if (periodData.getRange().isPresent()) {
                // Its first and last day fill the
                // "start" and "end" placeholders.
                SubscriptionData dateRange = periodData.getRange().get();
                string = LegacyDownloader.formatNamedArgs(getContext(), R.string.date_range_installs_between_dates, "start",
                        DateFormats.formatDate(dateRange.startDate()), "end", DateFormats.formatDate(dateRange.endDate()));
            } else {
                // A custom period without a range has no dates to show, so the value text is left
                // blank.
                string = "";
            }
        } else {
            string = LegacyDownloader.formatNamedArgs(getContext(), R.string.recent_x_days_installs, "count",
                    Integer.valueOf(periodData.getTimePeriod().days));
        }
        this.installsInfo.setValue(string);
        // Tab type 0 uses the installs legend; any other value uses the uninstalls one, both given
        // the raw count.
        int legendId = this.tabType == 0 ? R.string.tab_legend_installs : R.string.tab_legend_uninstalls;
        this.installsInfo.setContentDescription(getContext().getString(legendId, Long.valueOf(j)));
    }

    public final void refresh() {
        // When tabTypes has not been assigned, refresh does nothing.
        Refreshable refreshable = this.tabTypes;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    public final void updateAdapter() {
        // Attaches only once an adapter has been assigned; otherwise the item spinner is left as
        // it is.
        ItemAdapter adapter = this.itemAdapter;
        if (adapter != null) {
            adapter.attachToSpinner(this.itemSpinner);
        }
    }

    @Override
    public final void setListPadding() {
        int spacing = (int) getResources().getDimension(R.dimen.large_spacing);
        ImageBinder.setBottomPadding(this.listView, spacing);
    }

    @Override
    public final void setCardVisible(boolean z) {
        // 0 and 8 are the View.VISIBLE and View.GONE values.
        this.cardView.setVisibility(z ? 0 : 8);
    }

    @Override
    public final TimePeriod getSelectedTimePeriod() {
        TimePeriodSpinner spinner = this.timePeriodSpinner;
        // Resolves the spinner's current position to a period; getSelectedPeriod reads the same
        // position but returns the full period data, including any custom range.
        return spinner.getPeriod(spinner.getSelectedItemPosition());
    }

    @Override
    public final RevenueItem getSelectedItem() {
        // The spinner position indexes the adapter directly, so both must hold items in the same
        // order and itemAdapter must already be set.
        return (RevenueItem) this.itemAdapter.getItem(this.itemSpinner.getSelectedItemPosition());
    }

    @Override
    public final PeriodData getSelectedPeriod() {
        TimePeriodSpinner spinner = this.timePeriodSpinner;
        return spinner.getPeriodSelection(spinner.getSelectedItemPosition());
    }

    @Override
    public final Map<String, String> buildParams(Map<String, String> map) {
        // The segment spinner's position decides how the given map's keys are localized.
        return ItemFilter.localizeKeys(map, getContext(), this.segmentSpinner.getSelectedItemPosition());
    }

    @Override
    public final int getTabType() {
        return this.tabType;
    }

    @Override
    public final void setProgressVisible(boolean z) {
        this.progressView.setRefreshing(z);
    }

    @Override
    public final void setAccessibilityImportant() {
        this.segmentSpinner.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.timePeriodSpinner.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.itemSpinner.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * An absent ratio hides the card. With a date the value names that day; without one it names a
     * day count, taken from the custom range's length when a custom range exists and from the
     * period's days otherwise.
     */
    @Override
    public final void setRatio(Result<Double> result, Result<CivilDate> result2) {
        if (result.isPresent()) {
            this.ratioInfo.setVisibility(VISIBLE);
            String ratio = FormatUtils.formatPercentage(result.get().doubleValue(), 1);
            this.ratioInfo.setLabel(ratio);
            String string;
            if (result2.isPresent()) {
                CivilDate civilDate = result2.get();
                string = getResources().getString(R.string.ratio_for_date, DateFormats.formatDate(civilDate));
                this.ratioInfo.setContentDescription(getResources().getString(R.string.installs_uninstalls_for_day_legend,
                        DateFormats.formatDateForAccessibility(civilDate, getResources()), ratio));
            } else {
                int selectedTotalCount;
                // Example: a custom range lasting 14 days gives a count of 14; a custom selection
                // with no range falls back to the period's own days field.
                if (PeriodType.CUSTOM.equals(getSelectedTimePeriod()) && getSelectedPeriod().getRange().isPresent()) {
                    selectedTotalCount = (int) getSelectedPeriod().getRange().get().getDuration().toDays();
                } else {
                    selectedTotalCount = getSelectedTimePeriod().days;
                }
                // The count both picks the plural form and fills the placeholder.
                string = getResources().getQuantityString(R.plurals.recent_x_days_ratio, selectedTotalCount,
                        Integer.valueOf(selectedTotalCount));
                this.ratioInfo.setContentDescription(LegacyDownloader.formatNamedArgs(getContext(),
                        R.string.installs_uninstalls_ratio_for_last_legend, "count", Integer.valueOf(selectedTotalCount),
                        "percentage", ratio));
            }
            this.ratioInfo.setValue(string);
            return;
        }
        this.ratioInfo.setVisibility(GONE);
    }

    @Override
    public final void setContainerVisible(boolean z) {
        this.containerView.setVisibility(z ? 0 : 8);
    }

    @Override
    public final ChartDimension getTabItemType() {
        // The segment position indexes the tab type's dimension list, so the spinner entries must
        // follow that list's order.
        return (ChartDimension) InstallsTabTypes.getDimensions(this.tabType).get(this.segmentSpinner.getSelectedItemPosition());
    }

    @Override
    public final boolean isVisible() {
        return isShown();
    }

    /**
     * Its rules read the outer view's current segment and period, so which items are supported or
     * enabled changes when those spinners change.
     */
    public final class ItemsAdapter extends ItemAdapter {
        @Override
        protected final boolean isItemSupported(RevenueItem item) {
            return ItemFilter.isSupported(InstallsTabAndroidView.this.getTabItemType(), item);
        }

        /**
         * Unlike isItemSupported, this also checks the selected period's custom range, which may
         * be absent, so an item can be supported yet disabled for the chosen dates.
         */
        @Override
        public final boolean isEnabled(int position) {
            return ItemFilter.isAvailable(InstallsTabAndroidView.this.getTabItemType(), (RevenueItem) getItem(position),
                    InstallsTabAndroidView.this.getSelectedPeriod().getRange());
        }
    }
}
