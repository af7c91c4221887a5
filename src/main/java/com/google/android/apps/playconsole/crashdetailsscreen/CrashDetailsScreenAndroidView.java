/*
 * Binds crash-details data to an inflated layout. After inflation, onFinishInflate looks up the
 * child views, fills the table-type spinner from a string array, and wires the spinner, retry and
 * action listeners, each of which receives this view. It also gives the donut chart a legend when
 * the chart has none. Callers then drive the screen through the CrashDetailsView methods.
 * showLoading, showContent and showError pick a child of one ViewAnimator and set the action
 * button and its divider together. Detaching from the window stops the presenter when one is set.
 */
package com.google.android.apps.playconsole.crashdetailsscreen;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.CrashesDonutChartAndroidView;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.CivilDate;
import unnamed.CrashDetails;
import unnamed.CrashDetailsPresenter;
import unnamed.CrashDetailsView;
import unnamed.CrashFormats;
import unnamed.DateFormats;
import unnamed.FormatUtils;
import unnamed.ImageBinder;
import unnamed.LegendHolder;
import unnamed.LegendItemsView;
import unnamed.LegendRenderer;
import unnamed.LegendView;
import unnamed.LoadingIndicator;
import unnamed.RetryListener;
import unnamed.TableTypeSelectedListener;

/**
 * View for the crash details screen.
 */
public class CrashDetailsScreenAndroidView extends LinearLayout implements CrashDetailsView {
  /**
   * Only read in onDetachedFromWindow, where it is null-checked, so the view may be detached
   * before a presenter is assigned.
   */
  public CrashDetailsPresenter presenter;
  public LineChartWithVersionsAndroidView lineChart;
  public CrashesDonutChartAndroidView donutChart;
  private Spinner tableTypeSpinner;
  private LabeledInfo countInfo;
  private LabeledInfo dateInfo;
  private TextView titleText;
  private TextView summaryText;
  private ViewAnimator contentSwitcher;
  private LoadingIndicator loadingView;
  private Toolbar toolbar;
  private Button actionButton;
  private View buttonDivider;

  public CrashDetailsScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only once inflation finishes, so every lookup happens here. The methods below
    // dereference these fields, so calling them before inflation would throw a
    // NullPointerException.
    tableTypeSpinner = (Spinner) findViewById(R.id.table_type_selector);
    countInfo = (LabeledInfo) findViewById(R.id.info0);
    dateInfo = (LabeledInfo) findViewById(R.id.info1);
    titleText = (TextView) findViewById(R.id.crash_title);
    summaryText = (TextView) findViewById(R.id.crash_summary);
    donutChart = (CrashesDonutChartAndroidView) findViewById(R.id.pie_chart);
    lineChart = (LineChartWithVersionsAndroidView) findViewById(R.id.crash_chart);
    contentSwitcher = (ViewAnimator) findViewById(R.id.crash_chart_switcher);
    loadingView = (LoadingIndicator) findViewById(R.id.crash_details_refresh);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    actionButton = (Button) findViewById(R.id.action);
    buttonDivider = findViewById(R.id.action_divider);

    // Each table type becomes one spinner row, keyed by "tableTypes".
    String[] from = {"tableTypes"};
    // Maps the single "tableTypes" key of each row to the label view inside crash_table_type_item.
    int[] to = {R.id.label};
    List<HashMap<String, String>> tableTypes = new ArrayList<>();
    String[] tableTypeNames = getResources().getStringArray(R.array.crash_table_types);
    // Each row sits at the same index as its name in crash_table_types, so the spinner position
    // equals the array index. For example, the third name is at position 2, and
    // getSelectedTableType returns that position.
    for (int i = 0; i < tableTypeNames.length; i++) {
      tableTypes.add(new HashMap<String, String>());
      tableTypes.get(i).put("tableTypes", tableTypeNames[i]);
    }
    SimpleAdapter adapter = new SimpleAdapter(this.getContext(), tableTypes, R.layout.crash_table_type_item, from, to);
    tableTypeSpinner.setAdapter(adapter);
    // The listener holds this view, so it can call back into the screen when a row is picked.
    tableTypeSpinner.setOnItemSelectedListener(new TableTypeSelectedListener(this));

    // Sets the error child's text and icon once; showError only switches to that child.
    ImageBinder.setTextWithDrawable((TextView) findViewById(R.id.crash_error_image), R.string.crash_details_error, R.drawable.ic_crash_error);
    // A pull-to-refresh on the loading indicator goes to the retry listener.
    loadingView.setOnRefreshListener(new RetryListener(this));
    actionButton.setOnClickListener(new ActionClickListener(this));

    // Attach the legend to the donut chart only once.
    ImprovedLegend donutLegend = (ImprovedLegend) findViewById(R.id.pie_legend);
    CrashesDonutChartAndroidView chart = this.donutChart;
    // If the chart already has a legend, the pie_legend view found above is left unattached.
    if (chart.legend == null) {
      chart.legend = donutLegend;
      // The renderer lays out one column and one row.
      donutLegend.legendRenderer = new LegendRenderer<>(chart.getContext())
          .setColumnCount(1).setRowCount(1).setMaxItems(-1);
      chart.getContext();
      CrashesDonutChartAndroidView.SliceLabelRenderer itemFactory =
          new CrashesDonutChartAndroidView.SliceLabelRenderer(chart.getContext());
      // The holder is built from a SliceLabelRenderer, which produces the legend item views.
      donutLegend.legendHolder = new LegendHolder<>(itemFactory).build();
      donutLegend.legendView = new LegendView<>(chart.getContext(), null);
      donutLegend.legendItemsView = new LegendItemsView<>(chart.getContext());
      // The chart gets the legend as a component only after its renderer, holder and both views
      // are set.
      chart.addComponent(donutLegend);
    }
  }

  @Override
  public final void setCount(long countValue) {
    // The visible label is the formatted number, while the content description passes the raw long
    // to the string resource.
    countInfo.setLabel(FormatUtils.formatNumber(countValue));
    countInfo.setContentDescription(getResources().getString(R.string.crash_details_count_description, countValue));
  }

  @Override
  public final void setDate(long date) {
    // The same CivilDate feeds two outputs: a short format for the label and an
    // accessibility-oriented format inside the content description.
    CivilDate object = new CivilDate(date);
    String formattedDate = DateFormats.formatShortDate(object);

    dateInfo.setLabel(formattedDate);
    String readableDate = DateFormats.formatDateForAccessibility(object, getResources());
    dateInfo.setContentDescription(getResources().getString(R.string.crash_details_date_description, readableDate));
  }

  @Override
  public final int getSelectedTableType() {
    // Returns Spinner.INVALID_POSITION (-1) when nothing is selected. Otherwise it returns the
    // index into crash_table_types.
    return tableTypeSpinner.getSelectedItemPosition();
  }

  @Override
  public final void showLoading() {
    // ViewAnimator indices here are 0 for content, 1 for loading and 2 for error, so they depend
    // on the child order in crash_chart_switcher.
    contentSwitcher.setDisplayedChild(1);
    // The action stays hidden while loading and on error, and appears only through
    // showContent(true).
    setActionVisibility(GONE);
  }

  @Override
  public final void showContent(boolean showAction) {
    contentSwitcher.setDisplayedChild(0);
    setActionVisibility(showAction ? VISIBLE : GONE);
  }

  @Override
  public final void showError() {
    contentSwitcher.setDisplayedChild(2);
    setActionVisibility(GONE);
  }

  /**
   * The button and divider always receive the same visibility, so the divider is never shown on
   * its own.
   */
  private void setActionVisibility(int visibility) {
    actionButton.setVisibility(visibility);
    buttonDivider.setVisibility(visibility);
  }

  @Override
  public final void setActionLoading(boolean loading) {
    // The indicator follows the requested state.
    loadingView.setRefreshing(loading);
  }

  @Override
  public final void setTitle(String packageName) {
    // The argument, named packageName, becomes the toolbar title as given.
    toolbar.setTitle(packageName);
  }

  @Override
  public final void setDetails(CrashDetails details) {
    // The title formatting takes resources, while the summary is formatted from the details alone.
    titleText.setText(CrashFormats.formatTitle(details, getResources()));
    summaryText.setText(CrashFormats.formatSummary(details));
  }

  /** Leaving the screen cancels the presenter's load in flight. */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (presenter != null) {
      presenter.stop();
    }
  }

  @Override
  public final void enableTableTypeAccessibility() {
    // Makes the table-type spinner reachable by accessibility services.
    tableTypeSpinner.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
  }
}
