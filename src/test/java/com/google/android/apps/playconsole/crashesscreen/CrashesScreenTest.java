/*
 * Drives the main activity under Robolectric through the crashes list, one cluster's details and
 * that cluster's stack traces. Each test starts a local API server, adds one account and launches
 * before anything else, and tearDown stops the server. Loads finish off the main thread, so checks
 * that depend on fresh data first go through await, which alternates Device.settle with short
 * sleeps. The second test sets server.available to false so the details load fails, then sets it
 * back to true and retries through a RetryListener built on the details view.
 */
package com.google.android.apps.playconsole.crashesscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;
import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;
import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CrashDetails;
import unnamed.CrashDetailsArgs;
import unnamed.CrashesScreenArgs;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.RetryListener;
import unnamed.SeriesData;

/** The crashes screen, a cluster's details and its stack traces, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrashesScreenTest {
  /**
   * The list screen shows the label as its toolbar title. The details screen later shows the
   * package name instead.
   */
  static final AppDetails WEATHER = new AppDetails("com.acme.weather", "Weather Now");

  ApiServer server;
  MainAndroidActivity activity;
  /**
   * Both screens are opened for app 7001 of developer 501, as the same user whose account setUp
   * adds.
   */
  AppRequest app = new AppRequest(
      new PinnedAppRequest(new GaiaUser("1", "developer@example.com"), 501), 7001);

  /**
   * The order is server, then account, then launch, so the activity starts with both already in
   * place.
   */
  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    Device.addAccount("developer@example.com");
    activity = Device.launch().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void listsClustersOfThePeriodAndOpensDetailsAndStackTraces() throws Exception {
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new CrashesScreenArgs(app, WEATHER));
    // Runs queued main-thread work so the navigated screen is attached before its views are looked
    // up.
    Device.settle();
    ListView list = activity.findViewById(R.id.list);
    await(() -> list.getAdapter().getCount() == 2);
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertEquals("NullPointerException", row(list, 0).get("title"));
    assertEquals("21", row(list, 0).get("count"));
    assertEquals("2", row(list, 1).get("count"));
    TextView count = activity.findViewById(R.id.errors_info).findViewById(R.id.label);
    // 23 is the sum of the two clusters' counts, 21 + 2.
    assertEquals("23", count.getText().toString());

    // Today only: the first cluster had 6 reports, the second none.
    ((TimePeriodSpinner) activity.findViewById(R.id.spinner)).setSelection(0);
    // Index 0 is today. Only the first cluster is left, with 6 reports.
    await(() -> list.getAdapter().getCount() == 1);
    assertEquals("6", count.getText().toString());
    ((TimePeriodSpinner) activity.findViewById(R.id.spinner)).setSelection(2);
    await(() -> list.getAdapter().getCount() == 2);
    // Each of the 30 days is drawn, those before the clusters' first reports as 0.
    LineChartWithVersionsAndroidView chart = activity.findViewById(R.id.crashes_chart);
    assertEquals(30, chart.seriesList.get(0).getData().size());
    // The 30 points add up to 23, the same as the counter. A delta of 0 demands an exact total.
    assertEquals(23, chart.seriesList.get(0).getData().total(), 0);
    // The second cluster came only from version 203, before the latest, 210.
    ((android.widget.CompoundButton) activity.findViewById(R.id.latest_version_toggle))
        .setChecked(true);
    // This is checked without await, so the version filter is expected to apply at once to data
    // already loaded: 23 - 2 = 21.
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("21", count.getText().toString());

    // Hour by hour over 7 days: the server's hourly figures, yesterday's, with 0 for other hours.
    ((TimePeriodSpinner) activity.findViewById(R.id.spinner)).setSelection(1);
    ((Spinner) activity.findViewById(R.id.version_spinner)).setSelection(1);
    // The wait covers both spinner changes. It ends once the counter shows the 6 hourly reports.
    await(() -> count.getText().toString().equals("6"));
    SeriesData hourly = chart.seriesList.get(0).getData();
    // Neighbouring x values are 3,600,000 ms apart, one hour.
    assertEquals(3600_000, hourly.x(1) - hourly.x(0), 0);
    assertEquals(6, hourly.total(), 0);

    // Position 0 is the NullPointerException cluster.
    list.performItemClick(null, 0, 0);
    Device.settle();
    ImprovedLegend<?, ?> legend = activity.findViewById(R.id.pie_legend);
    // The legend has one row per version of the cluster.
    await(() -> legend.legendItemsView.getChildCount() == 2);
    assertEquals("NullPointerException",
        ((TextView) activity.findViewById(R.id.crash_title)).getText().toString());
    assertEquals("com.acme.weather", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    // Column 1 of a legend row is the version and column 2 its report count. 12 + 9 = 21 reports,
    // the cluster's total in the list.
    assertEquals("210", label(legend, 0, 1));
    assertEquals("12", label(legend, 0, 2));
    assertEquals("203", label(legend, 1, 1));
    assertEquals("9", label(legend, 1, 2));

    // The action button opens the cluster's stack traces.
    activity.findViewById(R.id.action).performClick();
    Device.settle();
    TextView title = activity.findViewById(R.id.stacktrace_title);
    await(() -> title.getText().length() > 0);
    // The first trace belongs to version 210 with 12 reports. The status bar and the toolbar
    // follow the current trace.
    assertEquals("Stack trace 1 of 3", title.getText().toString());
    assertEquals("Version 210", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertEquals("12 reports",
        ((TextView) activity.findViewById(R.id.status_bar_text)).getText().toString());
    // Paging has no await, so it is synchronous. Prev is disabled on trace 1, two nexts reach
    // trace 3 where next is disabled, and one prev returns to trace 2.
    assertFalse(activity.findViewById(R.id.stacktrace_prev_button).isEnabled());
    activity.findViewById(R.id.stacktrace_next_button).performClick();
    activity.findViewById(R.id.stacktrace_next_button).performClick();
    assertEquals("Stack trace 3 of 3", title.getText().toString());
    assertEquals("Version 203", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertFalse(activity.findViewById(R.id.stacktrace_next_button).isEnabled());
    activity.findViewById(R.id.stacktrace_prev_button).performClick();
    assertEquals("Stack trace 2 of 3", title.getText().toString());
  }

  @Test
  public void detailsShowAnErrorUntilARetryReachesTheServer() throws Exception {
    // The server is unavailable before navigating, so the first details load fails.
    server.available = false;
    ((ActivityComponent) activity.getComponent()).navigation().navigateTo(new CrashDetailsArgs(
        app, WEATHER, new CrashDetails("c1", "java.lang.NullPointerException", "", 21, 0)));
    Device.settle();
    ViewAnimator switcher = activity.findViewById(R.id.crash_chart_switcher);
    // The switcher shows child 2 while the load fails, and the action stays hidden.
    await(() -> switcher.getDisplayedChild() == 2);
    assertFalse(activity.findViewById(R.id.action).isShown());
    // With the server reachable again, the retry listener's refresh reloads, and the switcher
    // returns to child 0 with the action shown.
    server.available = true;
    new RetryListener((CrashDetailsScreenAndroidView) activity.findViewById(R.id.crash_title)
        .getRootView().findViewById(R.id.action).getParent()).onRefresh();
    await(() -> switcher.getDisplayedChild() == 0);
    assertTrue(activity.findViewById(R.id.action).isShown());
  }

  /**
   * Adapter items are string maps keyed by "title" and "count", so the cast is unchecked.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, String> row(ListView list, int position) {
    return (Map<String, String>) list.getAdapter().getItem(position);
  }

  /**
   * Each legend row is a ViewGroup whose children are TextViews indexed by column.
   */
  private static String label(ImprovedLegend<?, ?> legend, int row, int column) {
    ViewGroup item = (ViewGroup) legend.legendItemsView.getChildAt(row);
    return ((TextView) item.getChildAt(column)).getText().toString();
  }

  /**
   * Tries up to 100 rounds of settle plus 20 ms, about two seconds of sleep. It then asserts the
   * condition, so a timeout fails the test instead of returning quietly.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Device.settle();
      Thread.sleep(20);
    }
    assertTrue(condition.getAsBoolean());
  }
}
