/*
 * Drives one app's installs and revenue screens through the main activity. A local API server is
 * running and the account is synced before launch, so the screens first show stored statistics.
 * open navigates and settles, and await pumps the main looper for up to ten seconds while loads
 * finish on other threads. text, rows and tapLastDay read labels, format list rows and select a
 * chart point. The installs test walks periods, segments and the all-time fetch, then stops the
 * server and refreshes. The revenue test walks two periods, taps a day and leaves by the back
 * button.
 */
package com.google.android.apps.playconsole.installsscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenAndroidView;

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
import unnamed.ChartSeries;
import unnamed.DataPoint;
import unnamed.GaiaUser;
import unnamed.InstallsScreenArgs;
import unnamed.PeriodType;
import unnamed.PinnedAppRequest;
import unnamed.Result;
import unnamed.RevenueScreenArgs;
import unnamed.ScreenComponentArgs;
import unnamed.SeriesEntry;

/** The installs and revenue screens show the seed's statistics of the chosen period. */
@RunWith(RobolectricTestRunner.class)
public class InstallsScreenTest {
  static final String USER = "developer@example.com";
  /**
   * App 7001 of developer 501, as USER.
   */
  static final AppRequest WEATHER = new AppRequest(new PinnedAppRequest(new GaiaUser(USER, USER), 501), 7001);

  ApiServer server;
  MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    // The sync runs before launch, so the 30-day figures are already stored when the screen opens.
    Device.sync(Device.addAccount(USER));
    activity = Device.launch().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  void open(ScreenComponentArgs args) {
    ((ActivityComponent) activity.getComponent()).navigation().navigateTo(args);
    Device.settle();
  }

  /** Lets the main looper run until the condition holds, as the loads run on other threads. */
  static void await(BooleanSupplier condition) {
    // Gives a ten-second deadline. Each round settles and sleeps 20 ms, and the assertion fails
    // the first time the deadline has passed with the condition still false.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Device.settle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Rethrowing the interruption as an AssertionError keeps await free of a throws clause.
        throw new AssertionError(e);
      }
    }
  }

  /**
   * Info blocks reuse the same child ids (label, value), so the block is found first and the child
   * inside it.
   */
  static String text(View parent, int info, int id) {
    return ((TextView) parent.findViewById(info).findViewById(id)).getText().toString();
  }

  /**
   * Joins only Map items as key=value with spaces, skipping any other item, and trim drops the
   * trailing space, giving for example "203=1,448 210=746".
   */
  static String rows(ListView list) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (list.getAdapter().getItem(i) instanceof Map) {
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
        text.append(row.get("key")).append('=').append(row.get("value")).append(' ');
      }
    }
    return text.toString().trim();
  }

  /**
   * Selects the last point of the first series as if it were tapped, keyed by its timestamp.
   */
  static void tapLastDay(com.google.android.apps.playconsole.charts.LineChartWithVersionsAndroidView chart) {
    ChartSeries<DataPoint, Long> series = chart.seriesList.get(0);
    DataPoint last = series.getData().values[series.getData().size() - 1];
    chart.setSelection(Result.of(new SeriesEntry<>(series, last, last.timestampMillis)));
  }

  @Test
  public void tabsShowInstallsAndUninstalls_periodAndSegmentChangeThem_refreshFailsWithoutServer() {
    open(new InstallsScreenArgs(WEATHER, new AppDetails("com.acme.weather", "Weather Now")));
    // The screen view is the pager's grandparent.
    InstallsScreenAndroidView screen = (InstallsScreenAndroidView) ((View) activity
        .findViewById(R.id.installs_pager)).getParent().getParent();
    assertEquals("Weather Now", screen.toolbar.getTitle());
    TabLayout tabs = activity.findViewById(R.id.tabs);
    assertEquals("Uninstalls", ((TextView) tabs.getChildAt(1)).getText().toString());
    InstallsTabAndroidView installs = screen.getTab(0);
    InstallsTabAndroidView uninstalls = screen.getTab(1);

    // The last 30 days, as the sync stored them.
    await(() -> text(installs, R.id.installs_info, R.id.label).equals("2,194")
        && text(uninstalls, R.id.installs_info, R.id.label).equals("345"));
    assertEquals("Last 30 days", text(installs, R.id.installs_info, R.id.value));
    // 345 uninstalls against 2,194 installs is 15.72%, shown as "15.7%".
    assertEquals("15.7%", text(uninstalls, R.id.ratio_info, R.id.label));
    assertEquals(30, installs.chart.seriesList.get(0).getData().size());
    // y(29) is the last of the 30 days.
    assertEquals(31, uninstalls.chart.seriesList.get(0).getData().y(29), 0);
    // The version rows add up to the totals: 1,448 + 746 = 2,194 and 233 + 112 = 345.
    assertEquals("203=1,448 210=746", rows(installs.listView));
    assertEquals("203=233 210=112", rows(uninstalls.listView));
    // Segment index 2 splits by country. 1,476 + 718 again makes 2,194.
    installs.segmentSpinner.setSelection(2);
    Device.settle();
    assertEquals("United States=1,476 Germany=718", rows(installs.listView));
    assertEquals("Country", installs.firstText.getText().toString());

    // The last 7 days, and a tap on the last one.
    installs.timePeriodSpinner.setSelection(1);
    // Over 7 days the installs are 1,219, and the country rows below add up to it: 816 + 403.
    await(() -> text(installs, R.id.installs_info, R.id.label).equals("1,219"));
    assertEquals("15.0%", text(installs, R.id.ratio_info, R.id.label));
    assertEquals("United States=816 Germany=403", rows(installs.listView));
    tapLastDay(installs.chart);
    // A tapped day replaces the period total with that day's 201, and the value line turns into
    // "On" followed by the date.
    assertEquals("201", text(installs, R.id.installs_info, R.id.label));
    assertTrue(text(installs, R.id.installs_info, R.id.value).startsWith("On "));
    assertEquals("15.4%", text(installs, R.id.ratio_info, R.id.label));

    // All time comes from the server.
    uninstalls.timePeriodSpinner.setSelection(PeriodType.DEFAULT_PERIODS.indexOf(PeriodType.ALL_TIME));
    // Waits on the value line, since the total label shows 345 both before and after.
    await(() -> text(uninstalls, R.id.installs_info, R.id.value).equals("All time"));
    // Statistics start only 14 days back, so all time equals the 30-day 345.
    assertEquals("345", text(uninstalls, R.id.installs_info, R.id.label));
    // From the app's first day of statistics on.
    assertEquals(14, uninstalls.chart.seriesList.get(0).getData().size());

    // With the server stopped, the refresh fails, and both tabs hide their content.
    server.stop();
    screen.toolbar.getMenu().performIdentifierAction(R.id.installs_refresh, 0);
    await(() -> installs.findViewById(R.id.container).getVisibility() == View.GONE
        && uninstalls.findViewById(R.id.installs_info).getVisibility() == View.GONE);
  }

  @Test
  public void revenueShowsTotalChangeAndCountries_periodChangesThem_backLeaves() {
    open(new RevenueScreenArgs(WEATHER, new AppDetails("com.acme.weather", "Weather Now")));
    View view = activity.findViewById(R.id.chartView);
    // Walks up from the chart until it reaches the revenue screen view.
    while (!(view instanceof RevenueScreenAndroidView)) {
      view = (View) view.getParent();
    }
    RevenueScreenAndroidView screen = (RevenueScreenAndroidView) view;
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.pcc_toolbar)).getTitle());
    // €157.88 is the two countries' €121.95 + €35.93.
    await(() -> text(screen, R.id.totalAmount, R.id.label).equals("€157.88"));
    // Nothing came in the 30 days before.
    assertEquals(View.GONE, screen.findViewById(R.id.currentPeriod).getVisibility());
    assertEquals("United States=€121.95 Germany=€35.93", rows(screen.list));

    screen.periodSpinner.setSelection(1);
    await(() -> text(screen, R.id.totalAmount, R.id.label).equals("€80.94"));
    assertEquals("5.2%", text(screen, R.id.currentPeriod, R.id.label));
    assertEquals("Change from the 7 days before", text(screen, R.id.currentPeriod, R.id.value));
    tapLastDay(screen.chart);
    assertEquals("€16.99", text(screen, R.id.totalAmount, R.id.label));

    screen.findViewById(R.id.back).performClick();
    Device.settle();
    // The back button removes the screen, so the chart is no longer found.
    assertTrue(activity.findViewById(R.id.chartView) == null);
  }
}
