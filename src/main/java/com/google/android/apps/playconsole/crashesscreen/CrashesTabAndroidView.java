/*
 * One tab of the crashes screen. Its widgets are looked up in onFinishInflate: a count, a
 * time-period spinner, a latest-versions switch, a version spinner, a chart, a warning card and a
 * list. A ViewAnimator shows content at index 0 and progress at index 1, and an empty result is
 * content with the list hidden. The mode field picks crash or ANR wording for the count. The
 * nested adapter reads the switch and the selected time period on every query, so which versions
 * are supported or enabled changes as those controls change.
 */
package com.google.android.apps.playconsole.crashesscreen;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.widgets.LabeledInfo;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.apps.playconsole.widgets.WarningCard;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.LoadingIndicator;
import unnamed.DateFormats;
import unnamed.FormatUtils;
import unnamed.ItemFilter;
import unnamed.PeriodData;
import unnamed.CrashesTabView;
import unnamed.ItemAdapter;
import unnamed.ImageBinder;
import unnamed.RevenueItem;
import unnamed.ChartDimension;
import unnamed.CivilDate;

/**
 * Android View for a tab of the Crashes screen.
 */
public class CrashesTabAndroidView extends LinearLayout implements CrashesTabView  {
  public TextView headerText;
  private LabeledInfo countInfo;
  public TimePeriodSpinner timePeriodSpinner;
  public ListView listView;
  public SwitchCompat latestVersionsSwitch;
  public LoadingIndicator loadingView;
  private ViewAnimator contentSwitcher;
  public LineChartWithVersionsAndroidView chart;
  private WarningCard warningCard;
  public AppCompatSpinner versionSpinner;

  /** Selects which count strings are shown; 0 is the default mode. */
  public int mode;

  /**
   * Must be assigned before updateVersionAdapter or getSelectedVersion run, since both dereference
   * it without a check.
   */
  public CrashesTabAdapter adapter;

  /**
   * Attaches the version adapter to the version spinner.
   */
  public final void updateVersionAdapter() {
    adapter.attachToSpinner(versionSpinner);
  }

  @Override
  public final void clearListImages() {
    ImageBinder.clearImages(listView);
  }

  @Override
  public final void setCount(long count) {
    countInfo.setLabel(FormatUtils.formatNumber(count));
    // The named argument takes an int, so the count is clamped. For example, 3,000,000,000 becomes
    // 2,147,483,647 in this string, while the label and content description keep the full long.
    countInfo.setValue(LegacyDownloader.formatNamedArgs(getContext(), (mode == 0
          ? R.string.crashes_count_label : R.string.anrs_count_label),
        "count", (int) Math.min(count, Integer.MAX_VALUE)));
    // Mode 0 selects the crash strings, and any other value selects the ANR strings.
    countInfo.setContentDescription(getResources().getString(mode == 0
        ? R.string.accessibility_crashes_count : R.string.accessibility_anrs_count, count));
  }

  @Override
  public final PeriodData getSelectedTimePeriod() {
    // Turns the spinner position into a PeriodData. The version adapter's isEnabled depends on
    // this value.
    return timePeriodSpinner.getPeriodSelection(timePeriodSpinner.getSelectedItemPosition());
  }

  @Override
  public final int getMode() {
    return mode;
  }

  /** Returns whether or not the latest versions toggle button is checked. */
  @Override
  public final boolean isLatestVersionsOnly() {
    return latestVersionsSwitch.isChecked();
  }

  @Override
  public final void setLoading(boolean loading) {
    loadingView.setRefreshing(loading);
  }

  @Override
  public final void setHeader(CivilDate latestDate) {
    // The header text goes into the warning card's message view, not into headerText.
    String message = warningCard.getResources().getString(R.string.crashes_header,
        DateFormats.formatFullDate(latestDate));
    warningCard.message.setText(message);
  }

  @Override
  public final void setWarningVisible(boolean visible) {
    warningCard.setVisibility(visible ? VISIBLE : GONE);
  }

  public final void showProgress() {
    // Index 1 is progress. showList and showEmpty both use index 0 and differ only in the list's
    // visibility.
    contentSwitcher.setDisplayedChild(1);
  }

  @Override
  public final void showList() {
    listView.setVisibility(VISIBLE);
    contentSwitcher.setDisplayedChild(0);
  }

  @Override
  public final void showEmpty() {
    listView.setVisibility(GONE);
    contentSwitcher.setDisplayedChild(0);
  }

  /** Returns the version selected in the version spinner. */
  @Override
  public final RevenueItem getSelectedVersion() {
    // The selected position indexes the version adapter. It is -1 when nothing is selected.
    return (RevenueItem) adapter.getItem(versionSpinner.getSelectedItemPosition());
  }

  public final ChartDimension getMetricType() {
    // With the switch checked, the metric is restricted to the latest app versions; otherwise it
    // covers all crashes.
    return isLatestVersionsOnly()
        ? ChartDimension.ANDROID_METRIC_CRASHES_LATEST_APP_VERSIONS_ONLY
            : ChartDimension.ANDROID_METRIC_CRASHES;
  }

  /** Adapter for the version spinner, enabling versions by the current metric and time period. */
  public final class CrashesTabAdapter extends ItemAdapter {

    @Override
    protected final boolean isItemSupported(RevenueItem item) {
      // Decides whether a version is listed for the current metric. isEnabled then also checks the
      // time range, so a listed version can still be disabled.
      return ItemFilter.isSupported(getMetricType(), item);
    }

    @Override
    public final boolean isEnabled(int position) {
      // Recomputed for each position on each call, using the current metric and the selected
      // period's range.
      return ItemFilter.isAvailable(getMetricType(), (RevenueItem) getItem(position),
          getSelectedTimePeriod().getRange());
    }
  }

  public CrashesTabAndroidView(Context context) {
    super(context);
  }

  public CrashesTabAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CrashesTabAndroidView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    headerText = (TextView) findViewById(R.id.message);
    countInfo = (LabeledInfo) findViewById(R.id.errors_info);
    timePeriodSpinner = (TimePeriodSpinner) findViewById(R.id.spinner);
    listView = (ListView) findViewById(R.id.list);
    latestVersionsSwitch = (SwitchCompat) findViewById(R.id.latest_version_toggle);
    loadingView = (LoadingIndicator) findViewById(R.id.crashes_refresh);
    contentSwitcher = (ViewAnimator) findViewById(R.id.default_switcher);
    chart = (LineChartWithVersionsAndroidView) findViewById(R.id.crashes_chart);
    warningCard = (WarningCard) findViewById(R.id.warning);
    versionSpinner = (AppCompatSpinner) findViewById(R.id.version_spinner);
  }
}
