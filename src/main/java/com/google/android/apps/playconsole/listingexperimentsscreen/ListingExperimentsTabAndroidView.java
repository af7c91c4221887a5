/*
 * Shows one store listing experiment: a status card with metric, start date and an optional
 * action, a chart, and one expandable row per variant result. bindExperiment fills the card,
 * setChartData feeds the chart, and bindResults rebuilds the rows, reading the chart's line colors
 * so each row's swatch matches its line. Row inflation and click handling go through an
 * ExperimentResultsAdapter created anew on each bindResults, which setActionEnabled also updates
 * once it exists. maybeLoadChart does its chart work at most once per view.
 */
package com.google.android.apps.playconsole.listingexperimentsscreen;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.charts.ListingExperimentsChartAndroidView;
import com.google.android.apps.playconsole.widgets.ConfidenceRepresentation;
import com.google.android.apps.playconsole.widgets.LabeledInfo;

import java.util.Collections;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.Absent;
import unnamed.ChartDataSource;
import unnamed.ColorStateLists;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.ExperimentResult;
import unnamed.ExperimentResultsAdapter;
import unnamed.ExperimentResultsAdapterFactory;
import unnamed.ExperimentUtils;
import unnamed.FormatUtils;
import unnamed.ListingExperimentsPresenter;
import unnamed.ListingExperimentsView;
import unnamed.ResultRowClickListener;
import unnamed.ReviewFilter;
import unnamed.Result;
import unnamed.StoreListingExperiment;

public class ListingExperimentsTabAndroidView extends NestedScrollView implements ListingExperimentsView {
    public ListingExperimentsPresenter presenter;
    private CardView cardView;
    private ImageView iconView;
    private Button actionButton;
    private LabeledInfo metricInfo;
    private LabeledInfo timeInfo;
    private ViewAnimator contentAnimator;
    private TextView titleText;
    private TextView statusText;
    private TextView detailText;
    private LinearLayout resultsContainer;
    private ListingExperimentsChartAndroidView experimentChart;
    /**
     * Lets maybeLoadChart act only on its first call.
     */
    private boolean initialized = false;
    /**
     * Null until bindResults first runs; setActionEnabled checks for that.
     */
    private ExperimentResultsAdapter resultsAdapter;


    public ListingExperimentsTabAndroidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.statusText = (TextView) findViewById(R.id.status);
        this.detailText = (TextView) findViewById(R.id.detail);
        this.titleText = (TextView) findViewById(R.id.title);
        this.cardView = (CardView) findViewById(R.id.experiment_info_card);
        this.actionButton = (Button) findViewById(R.id.action_button);
        this.metricInfo = (LabeledInfo) findViewById(R.id.metric_info);
        this.timeInfo = (LabeledInfo) findViewById(R.id.time_info);
        this.experimentChart = (ListingExperimentsChartAndroidView) findViewById(R.id.experiment_chart);
        this.resultsContainer = (LinearLayout) findViewById(R.id.results_container);
        this.contentAnimator = (ViewAnimator) findViewById(R.id.content_animator);
    }

    @Override
    public final void bindExperiment(StoreListingExperiment experiment, boolean showAction) {
        // Ordinal 1 maps to the installers title and 2 to the retained title; any other metric
        // throws, as it also does in bindResults.
        int ordinal = experiment.getMetric().ordinal();
        String metricTitle;
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new IllegalArgumentException("Unknown StoreListingMetric : " + experiment.getMetric());
            }
            metricTitle = getResources().getString(R.string.experiment_metric_title_retained);
        } else {
            metricTitle = getResources().getString(R.string.experiment_metric_title_installers);
        }
        this.titleText.setText(metricTitle);
        this.titleText.setContentDescription(metricTitle);
        String variantName;
        // The best index is used only when it is below the variant count; otherwise the name
        // passed to the detail string and the action listener is empty.
        if (experiment.getBestVariantIndex() < experiment.getVariantCount()) {
            variantName = experiment.getVariant(experiment.getBestVariantIndex()).getName();
        } else {
            variantName = "";
        }
        this.iconView.setImageResource(ExperimentUtils.getStatusIcon(experiment.getStatus(), experiment.getOutcome()));
        CardView cardView = this.cardView;
        Context context = getContext();
        StoreListingExperiment.Status status = experiment.getStatus();
        experiment.getOutcome();
        // The card color depends on the status alone.
        cardView.setCardBackgroundColor(ColorStateLists.getColorStateList(context, ExperimentUtils.getStatusColor(status)));
        // In-progress experiments hide the status line and button and show only the in-progress
        // detail; finished ones show the status line and, when showAction is set, a button labeled
        // by whether the outcome is BETTER_TREATMENT.
        if (experiment.getStatus() == StoreListingExperiment.Status.IN_PROGRESS) {
            this.statusText.setVisibility(GONE);
            this.actionButton.setVisibility(GONE);
            this.detailText.setText(getResources().getString(R.string.experiment_in_progress));
        } else {
            this.statusText.setVisibility(VISIBLE);
            this.actionButton.setVisibility(showAction ? 0 : 8);
            if (showAction) {
                this.actionButton.setText(experiment.getOutcome() == StoreListingExperiment.Outcome.BETTER_TREATMENT
                        ? R.string.experiment_apply_variant : R.string.experiment_keep_listing);
                // The listener receives the experiment and the best variant's name, which may be
                // empty as noted above.
                this.actionButton.setOnClickListener(new ActionClickListener(this, experiment, variantName));
            }
            this.statusText.setText(getResources().getString(R.string.experiment_over));
            // ExperimentUtils picks one of the four string ids from status and outcome; the chosen
            // string is formatted with the best index and the variant name.
            String detail = getResources()
                    .getString(ExperimentUtils.getStatusString(experiment.getStatus(), experiment.getOutcome(),
                            R.string.experiment_in_progress, R.string.experiment_detail_better, R.string.experiment_detail_not_better, R.string.experiment_status_stopped),
                    Integer.valueOf(experiment.getBestVariantIndex()), variantName);
            this.detailText.setText(detail);
        }
        String metricSummary = ExperimentUtils.getMetricSummary(experiment, getResources());
        this.metricInfo.setLabel(metricSummary);
        this.metricInfo.setContentDescription(getResources().getString(R.string.experiment_metric_description, metricSummary));
        // The start day is wrapped in a CivilDate twice: once for the visible label and once for
        // the spoken description.
        String startDate = DateFormats.formatDate(new CivilDate(experiment.getStartDay()));
        this.timeInfo.setLabel(startDate);
        this.timeInfo.setContentDescription(getResources().getString(R.string.experiment_start_description,
                DateFormats.formatDateForAccessibility(new CivilDate(experiment.getStartDay()), getResources())));
    }

    @Override
    public final void setChartData(ChartDataSource chartData) {
        this.experimentChart.bindDataSource(chartData);
    }

    /**
     * Replaces any earlier rows with one row and one divider per result, in list order. All rows
     * share one scale, so their confidence bars can be compared directly.
     */
    @Override
    public final void bindResults(ExperimentResultsAdapterFactory adapterFactory, List<ExperimentResult> results,
            String experimentName, StoreListingExperiment.StoreListingMetric metric, boolean showActions) {
        // Each constructor argument passes through checkNotNull with its argument position, 1 to
        // 4, before the adapter is built.
        Context context = ExperimentResultsAdapterFactory.checkNotNull(getContext(), 1);
        String checkedName = ExperimentResultsAdapterFactory.checkNotNull(experimentName, 2);
        IntentResultDispatcher launcher = ExperimentResultsAdapterFactory.checkNotNull(adapterFactory.launcherProvider.get(), 3);
        ListingExperimentsPresenter listingPresenter =
                ExperimentResultsAdapterFactory.checkNotNull(adapterFactory.presenterProvider.get(), 4);
        this.resultsAdapter = new ExperimentResultsAdapter(context, checkedName, launcher, listingPresenter);
        ExperimentResultsAdapter adapter = this.resultsAdapter;
        // The flag is stored on the adapter and also applied to any buttons it already holds,
        // skipping null entries.
        adapter.buttonsVisible = showActions;
        for (Button button : adapter.actionButtons) {
            if (button != null) {
                button.setVisibility(showActions ? 0 : 8);
            }
        }
        // Clearing first makes a repeated call replace the rows rather than add to them.
        this.resultsContainer.removeAllViews();
        ListingExperimentsChartAndroidView chart = this.experimentChart;
        List<Integer> lineColors;
        // A chart without colors yields an empty list, so every row then gets color 0 below.
        if (chart.colorIndices == null) {
            lineColors = Collections.emptyList();
        } else {
            lineColors = chart.colorIndices;
        }
        // Largest absolute confidence bound, shared as the scale of every row.
        double maxBound = 0.0;
        for (ExperimentResult result : results) {
            // Example: results with bounds (-2.5, 4.0) and (-6.0, 1.0) give maxBound 6.0, which
            // becomes 0.06 once scaled below.
            maxBound = Math.max(Math.max(maxBound, Math.abs(result.getConfidenceLow())), Math.abs(result.getConfidenceHigh()));
        }
        for (int i = 0; i < results.size(); i++) {
            ExperimentResult result = results.get(i);
            // Row i uses the chart's i-th color, keeping swatch and line in step; rows past the
            // list's end get 0.
            int color = i < lineColors.size() ? lineColors.get(i).intValue() : 0;
            LinearLayout container = this.resultsContainer;
            ExperimentResultsAdapter rowAdapter = this.resultsAdapter;
            View view = rowAdapter.inflater.inflate(R.layout.experiment_result_row, container, false);
            Resources resources = container.getResources();
            TextView nameText = (TextView) view.findViewById(R.id.result_name);
            TextView noDataText = (TextView) view.findViewById(R.id.result_no_data);
            ConfidenceRepresentation representation = (ConfidenceRepresentation) view.findViewById(R.id.result_confidence);
            ((ImageView) view.findViewById(R.id.result_color)).setBackgroundColor(color);
            String nameFormat = resources.getString(R.string.experiment_variant_name);
            // An empty result name stands for the current listing, which is shown with its own
            // label.
            String name = !result.getName().isEmpty() ? result.getName() : resources.getString(R.string.experiment_current_listing);
            // Audience arrives as a percent number, so 50 becomes 0.5 before being formatted with
            // no decimals.
            String audience = FormatUtils.formatPercentage(result.getAudience() / 100.0, 0);
            String title = String.format(nameFormat, name, audience);
            nameText.setText(title);
            nameText.setContentDescription(title);
            // Control rows show neither bar nor message; a non-control row with both bounds
            // exactly 0 is shown as still running.
            if (result.isControl()) {
                noDataText.setVisibility(GONE);
                representation.setVisibility(GONE);
            } else if (result.getConfidenceLow() == 0.0 && result.getConfidenceHigh() == 0.0) {
                noDataText.setText(resources.getString(R.string.experiment_status_running));
                noDataText.setVisibility(VISIBLE);
                representation.setVisibility(GONE);
            } else {
                // Bounds arrive in percent; dividing by 100 turns 4.0 into 0.04, the same unit as
                // the shared bound.
                double low = result.getConfidenceLow() / 100.0;
                double high = result.getConfidenceHigh() / 100.0;
                double bound = maxBound / 100.0;
                // Split the interval into the part below zero and the part above zero.
                double negativeLow;
                double negativeHigh;
                double positiveLow;
                double positiveHigh;
                // Example: -2.5 and 4.0 give -0.025 and 0.04, which straddle zero, so the negative
                // bar spans -0.025 to 0 and the positive bar 0 to 0.04; an interval wholly on one
                // side leaves the other bar at 0 to 0.
                if (low < 0.0 && high <= 0.0) {
                    negativeLow = low;
                    negativeHigh = high;
                    positiveLow = 0.0;
                    positiveHigh = 0.0;
                } else if (low >= 0.0 && high > 0.0) {
                    positiveLow = low;
                    positiveHigh = high;
                    negativeLow = 0.0;
                    negativeHigh = 0.0;
                } else {
                    negativeLow = low;
                    positiveHigh = high;
                    negativeHigh = 0.0;
                    positiveLow = 0.0;
                }
                ((ImageView) representation.findViewById(R.id.confidence_negative))
                        .setImageDrawable(representation.new ConfidenceDrawable(negativeLow, negativeHigh, bound));
                ((ImageView) representation.findViewById(R.id.confidence_positive))
                        .setImageDrawable(representation.new ConfidenceDrawable(positiveLow, positiveHigh, bound));
                String lowText = FormatUtils.formatPercentage(low, 1);
                String highText = FormatUtils.formatPercentage(high, 1);
                ((TextView) representation.findViewById(R.id.confidence_low)).setText(lowText);
                ((TextView) representation.findViewById(R.id.confidence_high)).setText(highText);
                // The spoken description reuses the same formatted bounds as the visible labels.
                representation.setContentDescription(representation.getResources().getString(R.string.experiment_confidence_description, lowText, highText));
                representation.setVisibility(VISIBLE);
                noDataText.setVisibility(GONE);
            }
            // Same mapping as in bindExperiment: ordinal 1 gives installer labels, 2
            // retained-installer labels, and anything else throws, checked once per row.
            int ordinal = metric.ordinal();
            String metricLabel;
            String scaledLabel;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalArgumentException("Unknown StoreListingMetric : " + metric);
                }
                metricLabel = resources.getString(R.string.experiment_retained_installers);
                scaledLabel = resources.getString(R.string.experiment_scaled_retained_installers);
            } else {
                metricLabel = resources.getString(R.string.experiment_installers);
                scaledLabel = resources.getString(R.string.experiment_scaled_installers);
            }
            ExperimentResultsAdapter.bindLabeledValue(view.findViewById(R.id.result_audience), resources.getString(R.string.experiment_audience), audience);
            ExperimentResultsAdapter.bindLabeledValue(view.findViewById(R.id.result_metric), metricLabel,
                    FormatUtils.formatNumber(result.getMetricValue()));
            ExperimentResultsAdapter.bindLabeledValue(view.findViewById(R.id.result_scaled_metric), scaledLabel,
                    FormatUtils.formatNumber(result.getScaledMetricValue()));
            ViewGroup detailGroup = (ViewGroup) view.findViewById(R.id.result_details);
            View header = view.findViewById(R.id.result_header);
            // The listener gets the row index; headers and detail groups are appended in the same
            // order, so entry i of each list belongs to result i.
            header.setOnClickListener(new ResultRowClickListener(rowAdapter, detailGroup, result, i));
            rowAdapter.rowHeaders.add(header);
            rowAdapter.detailGroups.add(detailGroup);
            container.addView(view);
            LinearLayout dividerContainer = this.resultsContainer;
            // A divider follows every row, the last one included.
            dividerContainer.addView(this.resultsAdapter.inflater.inflate(R.layout.experiment_result_divider, dividerContainer, false));
        }
    }

    @Override
    public final void setContentShown(boolean z) {
        // Child 1 is shown when z is true and child 0 otherwise, so the animator's children must
        // keep that order.
        this.contentAnimator.setDisplayedChild(z ? 1 : 0);
    }

    @Override
    public final void setActionEnabled(boolean z) {
        // Covers the card's button and the per-row buttons; keeping the flag on the adapter as
        // well carries the setting beyond the buttons updated here.
        this.actionButton.setEnabled(z);
        ExperimentResultsAdapter experimentResultsAdapter = this.resultsAdapter;
        if (experimentResultsAdapter != null) {
            experimentResultsAdapter.buttonsEnabled = z;
            for (Button button : experimentResultsAdapter.actionButtons) {
                if (button != null) {
                    button.setEnabled(z);
                }
            }
        }
    }

    @Override
    public final void maybeLoadChart(ReviewFilter reviewFilter) {
        if (!this.initialized) {
            if (reviewFilter.hasFilter()) {
                // Clears the chart selection with an absent value, only when the filter has one;
                // initialized is set either way, so a filter arriving on a later call is ignored.
                this.experimentChart.setSelection((Result) Absent.INSTANCE);
            }
            this.initialized = true;
        }
    }
}
