/*
 * Drives the ratings screen end to end under Robolectric. Each test moves the running activity to
 * the screen, either directly or through a dashboard card, and then reads the average and count
 * tab views that findTabs keeps in fields. Loads finish on other threads, so checks go through
 * await, which pumps the main looper until the shown text matches. selectPeriod sets both tabs'
 * period spinners to the same entry before waiting on them. The expected numbers come from the
 * figures the started ApiServer serves.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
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
import unnamed.AppScreenArgs;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.GaiaUser;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.PinnedAppRequest;
import unnamed.RatingsScreenArgs;
import unnamed.Result;
import unnamed.SubscriptionData;

@RunWith(RobolectricTestRunner.class)
public class RatingsScreenTest {
  /**
   * The same address is the device account and both arguments of every GaiaUser built below.
   */
  static final String USER = "developer@example.com";

  ApiServer server;
  MainAndroidActivity activity;
  RatingsAverageTabAndroidView average;
  /**
   * The two tab views of the screen now shown; findTabs replaces them at the end of each open, so
   * the helpers read the latest screen.
   */
  RatingsCountTabAndroidView count;

  @Before
  public void setUp() throws Exception {
    Device.addAccount(USER);
    server = Device.startServer();
    // Kept in a field because every helper navigates or finds views through this activity.
    activity = Device.launch().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Builds the request for the given developer and app under USER and goes straight to the ratings
   * screen; displayMode is passed through as is, and the second test uses 2.
   */
  void open(long developerId, long appId, String title, int displayMode) {
    AppRequest app =
        new AppRequest(new PinnedAppRequest(new GaiaUser(USER, USER), developerId), appId);
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new RatingsScreenArgs(app, new AppDetails("com.acme", title), displayMode));
    // Settling lets the navigation attach the screen before findTabs looks it up as the
    // container's first child; the figures themselves may still be loading.
    Device.settle();
    findTabs();
  }

  /** Opens the app's dashboard and taps its ratings card's action. */
  void openFromDashboard(long appId, String title) {
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new AppScreenArgs(new GaiaUser(USER, USER), 501, appId, null));
    ViewGroup container = activity.findViewById(R.id.screen_container);
    // The wait holds until the container's first child is the dashboard and its toolbar shows the
    // app's title, so an earlier screen still being shown does not pass.
    await(() -> container.getChildAt(0) instanceof AppScreenAndroidView
        && title.equals(String.valueOf(((AppScreenAndroidView) container.getChildAt(0))
            .toolbar.getTitle())));
    AppScreenAndroidView dashboard = (AppScreenAndroidView) container.getChildAt(0);
    // Builds the card view at the position of the first type-2 entry in the dashboard's action set
    // and clicks its action view, which leads to the ratings screen.
    dashboard.recyclerView.getAdapter().getView(dashboard.actionSet.getTypes().indexOf(2), null,
        dashboard.recyclerView).findViewById(R.id.action).performClick();
    Device.settle();
    findTabs();
  }

  void findTabs() {
    // Takes the container's first child to be the ratings screen, so any other screen there fails
    // the cast; page 0 is the average tab and page 1 the count tab.
    RatingsScreenAndroidView screen = (RatingsScreenAndroidView)
        ((ViewGroup) activity.findViewById(R.id.screen_container)).getChildAt(0);
    average = (RatingsAverageTabAndroidView) screen.getPageView(0);
    count = (RatingsCountTabAndroidView) screen.getPageView(1);
  }

  /** Lets the main looper run until the condition holds, as the loads run on other threads. */
  static void await(BooleanSupplier condition) {
    // The deadline is ten seconds from the call; the condition is tested before each round, so one
    // already true returns without settling.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      // Fails the test once the deadline passes, rather than looping forever.
      assertTrue("timed out", System.currentTimeMillis() < end);
      Device.settle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // await declares no checked exceptions, so an interrupt is rethrown as a test failure.
        throw new AssertionError(e);
      }
    }
  }

  static String text(View parent, int id) {
    // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException if
    // nothing under parent has it.
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /** The page of a tab's content shown: 1 the figures, 2 the error, 3 no ratings. */
  static int page(View tab) {
    return ((ViewAnimator) tab.findViewById(R.id.content_animator)).getDisplayedChild();
  }

  static String rows(List<HashMap<String, String>> rows) {
    StringBuilder text = new StringBuilder();
    for (HashMap<String, String> row : rows) {
      // Each row becomes key=value and a space, and trim drops the last space; rows with keys 210
      // and 203 and values 4.50 and 4.55 give "210=4.50 203=4.55", and an empty list gives an
      // empty string.
      text.append(row.get("key")).append('=').append(row.get("value")).append(' ');
    }
    return text.toString().trim();
  }

  /** Selects a period and waits for the figures of both tabs. */
  void selectPeriod(int position, String averageText, String countText) {
    // Each tab has its own spinner, so both are set; the wait holds until the average, the average
    // tab's subtitle and the count label all show the new period, so a partly loaded state does
    // not pass.
    average.timePeriodSpinner.setSelection(position);
    count.timePeriodSpinner.setSelection(position);
    await(() -> text(average, R.id.average_text).equals(averageText)
        && text(average, R.id.subtitle).equals("From " + countText + " ratings")
        && text(count, R.id.label).equals(countText));
  }

  @Test
  public void dashboardCardOpensIt_tabsShowSeedFigures_periodAndFiltersChangeThem() {
    // Going through the dashboard also checks that its ratings card opens the screen with the
    // app's title.
    openFromDashboard(7001, "Weather Now");
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    assertEquals("Weather Now", toolbar.getTitle());
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals("Count", ((TextView) tabs.getChildAt(1)).getText().toString());

    // Today: one 3-star and four 5-star ratings.
    await(() -> text(average, R.id.average_text).equals("4.60"));
    // 4.60 is (3 + 4 × 5) / 5 = 23 / 5; page 1 means the figures are shown, with a single series
    // of one point and one version row.
    assertEquals(1, page(average));
    assertEquals(1, average.chartView.seriesList.size());
    assertEquals(4.6, average.chartView.seriesList.get(0).getData().y(0), 1e-9);
    assertEquals("210=4.60", rows(average.rows));

    // Last 7 days: 46 ratings, 208 stars; version 210 was released three days ago.
    selectPeriod(1, "4.52", "46");
    // 208 / 46 = 4.5217 shows as 4.52; the rows give each version's own average, 210 before 203.
    assertEquals("210=4.50 203=4.55", rows(average.rows));
    assertEquals("10.3%", text(average.findViewById(R.id.chart_info), R.id.label));
    assertTrue(average.chartView.seriesList.get(0).getData().size() > 1);
    // Each of the five count series is one star level, so their totals are the bars: 1 + 1 + 3 + 9
    // + 32 = 46 ratings and 1·1 + 2·1 + 3·3 + 4·9 + 5·32 = 208 stars, matching the period's
    // figures.
    double[] bars = new double[5];
    for (int star = 0; star < 5; star++) {
      bars[star] = count.chartView.seriesList.get(star).getData().total();
    }
    assertEquals("[1.0, 1.0, 3.0, 9.0, 32.0]", Arrays.toString(bars));
    assertEquals("210=24 203=22", rows(count.rows));
    // With the switch on, each version shows its share instead of its count: 24 / 46 = 52.2% and
    // 22 / 46 = 47.8%.
    count.toggleSwitch.setChecked(true);
    assertEquals("210=52.2% 203=47.8%", rows(count.rows));

    // A custom range of three days, 13 to 11 days ago: 18 ratings, 80 stars.
    CivilDate today = new CivilDate();
    // Only the average spinner gets the range, so only the average text is awaited; 80 / 18 =
    // 4.444 shows as 4.44, and the end ten days back leaves three days in the range.
    average.timePeriodSpinner.selectRange(PeriodData.of(PeriodType.CUSTOM, Result.of(
        new SubscriptionData(DateFormats.addDays(today, -13).millis,
            DateFormats.addDays(today, -10).millis))));
    await(() -> text(average, R.id.average_text).equals("4.44"));
    assertEquals("of all ratings, in the last 3 days",
        text(average.findViewById(R.id.chart_info), R.id.value));

    // Filter entry 2 switches the rows from versions to countries, each with its own average.
    average.filterSpinner.setSelection(2);
    Device.settle();
    assertEquals("United States=4.25 Germany=4.83", rows(average.rows));

    // All time: the all-time counts, and no chart of days.
    selectPeriod(PeriodType.DEFAULT_PERIODS.indexOf(PeriodType.ALL_TIME), "4.52", "445");
    // All time has no per-day series, so both the chart card and its info line are hidden.
    assertEquals(View.GONE, average.findViewById(R.id.chart_card).getVisibility());
    assertEquals(View.GONE, average.findViewById(R.id.chart_info).getVisibility());
  }

  @Test
  public void versionModeFilters_appWithoutRecentRatingsShowsEmpty_failedLoadShowsError() {
    // Display mode 2 gives the filter spinner two entries; this app has no recent ratings, so the
    // count tab reaches page 3.
    open(502, 7101, "Star Map", 2);
    assertEquals(2, average.filterSpinner.getCount());
    await(() -> page(count) == 3);
    // With the server stopped, a fresh load of the count tab's subscription must fail over to page
    // 2, and the refresh indicator must stop.
    server.stop();
    count.subscription.load();
    await(() -> page(count) == 2);
    assertFalse(count.progressView.isRefreshing());
  }
}
