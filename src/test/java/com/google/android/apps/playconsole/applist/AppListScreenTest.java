/*
 * Exercises the developer's app list against an API server started for each test: the rows shown,
 * pinning and its limit, the dismissable help card, pull to refresh, opening an app and the empty
 * page. Each test launches the activity through open, which waits for the account pick and the
 * list load, and reads the list back as strings through rows. The server runs from setUp to
 * tearDown. Settle and awaitLoaded give queued UI and network work time to finish before each
 * assertion.
 */
package com.google.android.apps.playconsole.applist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppScreenArgs;
import unnamed.GaiaUser;
import unnamed.LoadingIndicator;
import unnamed.NonDeveloperScreenArgs;
import unnamed.NavigationArgs;
import unnamed.PinnedAppRequest;
import unnamed.UpdatePinnedAppsRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AppListScreenTest {
  /**
   * Used for both fields of the user, so it matches the account added to the device in setUp.
   */
  static final String NAME = "developer@example.com";
  static final GaiaUser USER = new GaiaUser(NAME, NAME);
  ApiServer server;
  MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    Device.addAccount(NAME);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Starts the app, picks the account in the drawer if it asks, and opens the developer's list. */
  void open(long developerId) throws Exception {
    activity = Device.launch().get();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    // Either screen ends the wait, because open runs more than once per test and the app may start
    // on either one.
    Device.await(() -> container.screen instanceof NonDeveloperScreenArgs || container.screen instanceof NavigationArgs);
    Device.pickAccount(activity.findViewById(R.id.navigation_drawer), 0);
    Device.await(() -> container.screen instanceof NavigationArgs);
    // Open takes 501 as the list the account pick already shows; any other developer id is
    // navigated to explicitly.
    if (developerId != 501) {
      ((ActivityComponent) activity.getComponent()).navigation().navigateTo(new NavigationArgs(USER, developerId));
    }
    awaitLoaded();
  }

  void awaitLoaded() {
    // The swipe container is also the loading indicator; the list counts as loaded once it stops
    // refreshing.
    Device.await(() -> !((LoadingIndicator) activity.findViewById(R.id.main_swipe_container)).isRefreshing());
  }

  static void settle() throws Exception {
    // Forty settles, each followed by a 20 ms sleep, give delayed work about 0.8 s of real time to
    // reach the main looper.
    for (int i = 0; i < 40; i++) {
      Device.settle();
      Thread.sleep(20);
    }
  }

  /** The rows on screen: an app's title, after "*" when pinned and before " !" with a badge. */
  List<String> rows() {
    List<String> rows = new ArrayList<>();
    ViewGroup list = activity.findViewById(R.id.app_list_screen_recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Each child of the list wraps its row view as its first child.
      View row = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
      if (row instanceof AppItemAndroidView) {
        rows.add((((ToggleButton) row.findViewById(R.id.pin_toggle)).isChecked() ? "*" : "")
            + text(row, R.id.app_title)
            + (row.findViewById(R.id.app_badge).getVisibility() == View.VISIBLE ? " !" : ""));
      } else {
        // Any other row is the attention header, read by its subject text, or else the help card,
        // written as help.
        rows.add(row instanceof RxItemAndroidView ? text(row, R.id.rx_recyclerview_subject) : "help");
      }
    }
    return rows;
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  View row(String title) {
    ViewGroup list = activity.findViewById(R.id.app_list_screen_recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
      if (row instanceof AppItemAndroidView && text(row, R.id.app_title).equals(title)) {
        return row;
      }
    }
    // Returns null when no laid-out app row has that title, which includes rows scrolled off
    // screen.
    return null;
  }

  void pullToRefresh() throws Exception {
    View container = activity.findViewById(R.id.main_swipe_container);
    long now = SystemClock.uptimeMillis();
    // A drag from y 10 down to 600 at x 100 triggers the swipe refresh; awaitLoaded then waits for
    // the reload to end.
    for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
        {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
      MotionEvent event = MotionEvent.obtain(now, now, step[0], 100, step[1], 0);
      container.dispatchTouchEvent(event);
      event.recycle();
    }
    awaitLoaded();
  }

  @Test
  public void showsTheDevelopersAppsPinsAndAttentionCount_pinsSurviveARestartAndReachTheServer() throws Exception {
    open(501);
    // The attention header comes first, then the help card, then the apps, with the pinned app
    // first and a badge on the app that needs attention.
    assertEquals(List.of("1 app needs attention", "help", "*Pocket Notes",
        "Tiny Timer !", "Weather Now"), rows());

    row("Weather Now").findViewById(R.id.pin_toggle).performClick();
    settle();
    // The toggle shows the pin at once, but the row keeps its place at index 4; only the next open
    // moves it up.
    assertEquals("*Weather Now", rows().get(4));
    assertEquals("Unpin Weather Now", row("Weather Now").findViewById(R.id.pin_toggle).getContentDescription());

    open(501);
    assertEquals(List.of("1 app needs attention", "help", "*Weather Now",
        "*Pocket Notes", "Tiny Timer !"), rows());
    pullToRefresh();
    PinnedAppRequest acme = new PinnedAppRequest(USER, 501);
    // An update that adds nothing returns the pins the server now holds, so here it serves as a
    // read.
    long[] serverPins = ((ActivityComponent) activity.getComponent()).tiaraService()
        .updatePinnedApps(acme, new UpdatePinnedAppsRequest()).toBlocking().value().data.appIds;
    assertArrayEquals(new long[] {7002, 7001}, serverPins);
  }

  @Test
  public void pullToRefreshShowsWhatTheServerHoldsNow() throws Exception {
    open(501);
    UpdatePinnedAppsRequest pinTimer = new UpdatePinnedAppsRequest();
    // Pins the app directly on the server, bypassing the screen, so only the refresh can bring the
    // pin into view.
    pinTimer.addedAppIds = new long[] {7003};
    ((ActivityComponent) activity.getComponent()).tiaraService()
        .updatePinnedApps(new PinnedAppRequest(USER, 501), pinTimer).toBlocking().value();
    pullToRefresh();
    // Row 2 is the first app row, which is now the newly pinned app with its badge still shown.
    assertEquals("*Tiny Timer !", rows().get(2));
  }

  @Test
  public void helpCardDismissedByItsButtonOrASwipeStaysDismissed() throws Exception {
    open(501);
    activity.findViewById(R.id.pinned_help_dismiss_button).performClick();
    settle();
    assertFalse(rows().contains("help"));

    ((ActivityComponent) activity.getComponent()).userHolder().setPinnedHelpDismissed(USER, false);
    open(501);
    View help = activity.findViewById(R.id.pinned_help_dismiss_button);
    int[] at = new int[2];
    help.getLocationInWindow(at);
    View list = activity.findViewById(R.id.app_list_screen_recycler_view);
    long now = SystemClock.uptimeMillis();
    for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
        {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
      MotionEvent event = MotionEvent.obtain(now, now, step[0], step[1], at[1] - 100, 0);
      list.dispatchTouchEvent(event);
      event.recycle();
    }
    // Moving the main looper's clock on by a second lets delayed work posted by the swipe run
    // before the rows are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    settle();
    assertFalse(rows().contains("help"));
    open(501);
    // After reopening, the help card is still gone, so the first app row moves up to index 1.
    assertEquals("*Pocket Notes", rows().get(1));
  }

  @Test
  public void pinPastTheMostAllowedIsShownAsBefore() throws Exception {
    // With only one pin allowed and one app already pinned, the new pin is refused and the row is
    // shown unpinned.
    Device.setFlag("playconsole.max_pinned_apps", "1");
    open(501);
    row("Weather Now").findViewById(R.id.pin_toggle).performClick();
    settle();
    assertEquals("Weather Now", rows().get(4));
  }

  @Test
  public void tappingAnAppOpensItsDashboard() throws Exception {
    open(501);
    row("Weather Now").performClick();
    settle();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    // Opening from the list passes developer 501, the app's id and a null last argument.
    assertEquals(new AppScreenArgs(USER, 501, 7001, null), container.screen);
    assertEquals("Weather Now", text(container, R.id.app_title));
  }

  @Test
  @Config(qualifiers = "w360dp-h320dp")
  public void backFromAnAppKeepsTheListsScrollPosition() throws Exception {
    open(501);
    AppListAndroidView list = activity.findViewById(R.id.app_list_screen_recycler_view);
    list.scrollToPosition(4);
    settle();
    // The first visible position together with the first child's top offset pins down the exact
    // scroll state for the comparison after going back.
    List<Integer> scrolled = List.of(list.getFirstVisiblePosition(), list.getChildAt(0).getTop());
    assertTrue(scrolled.get(0) > 0);
    row("Tiny Timer").performClick();
    settle();
    activity.onBackPressed();
    settle();
    list = activity.findViewById(R.id.app_list_screen_recycler_view);
    assertEquals(scrolled, List.of(list.getFirstVisiblePosition(), list.getChildAt(0).getTop()));
  }

  @Test
  public void developerWithoutAppsShowsTheEmptyPage() throws Exception {
    open(503);
    // Child 1 of the animator is the empty page shown for a developer with no apps.
    assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.view_animator)).getDisplayedChild());
  }
}
