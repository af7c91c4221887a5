/*
 * Opens single-app dashboards against the API server and checks the cards they show, swiping a
 * card away, reloading, and the screens that cards and menu items lead to. On its first call only,
 * open starts the server, adds the account and launches the activity; it then navigates to the app
 * and waits in settle, which returns the dashboard view. Card builds a card by its type number
 * through the list's adapter with no view to reuse, so a card can be checked even when it is off
 * screen.
 */
package com.google.android.apps.playconsole.appscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppScreenArgs;
import unnamed.FormatUtils;
import unnamed.GaiaUser;
import unnamed.LoadingIndicator;
import unnamed.ReloadListener;

@RunWith(RobolectricTestRunner.class)
public class AppScreenTest {
  private ApiServer server;
  private MainAndroidActivity activity;

  @After
  public void stopServer() {
    server.stop();
  }

  /** Opens the dashboard of the app and waits for its data. */
  private AppScreenAndroidView open(long appId) throws Exception {
    // The server field also marks that the activity exists, so a second open in the same test
    // reuses both.
    if (server == null) {
      server = Device.startServer();
      Device.addAccount("developer@example.com");
      activity = Device.launch().get();
    }
    GaiaUser user = new GaiaUser("developer@example.com", "developer@example.com");
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new AppScreenArgs(user, 501, appId, null));
    // Navigation replaces the container's screen, and settle returns the new dashboard.
    return settle();
  }

  /** Lets the screen load, until its refresh indicator goes. */
  private AppScreenAndroidView settle() throws Exception {
    LoadingIndicator loading;
    int waits = 0;
    do {
      Device.settle();
      Thread.sleep(20);
      loading = activity.findViewById(R.id.reload);
    } while ((loading == null || loading.isRefreshing() || waits < 10) && ++waits < 500);
    return (AppScreenAndroidView) ((ViewGroup) activity.findViewById(R.id.screen_container)).getChildAt(0);
  }

  /** The card of the type, made and bound by the list's adapter. */
  private static View card(AppScreenAndroidView screen, int type) {
    RecyclerView list = screen.recyclerView;
    // A card's list position is the index of its type in the action set.
    return list.getAdapter().getView(screen.actionSet.getTypes().indexOf(type), null, list);
  }

  private static String text(View card, int id) {
    return ((TextView) card.findViewById(id)).getText().toString();
  }

  @Test
  public void publishedAppShowsItsFigures() throws Exception {
    AppScreenAndroidView screen = open(7001);

    assertEquals("Weather Now", screen.toolbar.getTitle().toString());
    assertTrue(screen.toolbar.getMenu().findItem(R.id.crashes).isVisible());
    // The type numbers match the cards read below: 7 the title, 15 crashes, 8 installs, 14
    // revenue, 2 ratings, 3 reviews, 4 releases, 16 the installs row.
    assertTrue(screen.actionSet.getTypes().containsAll(java.util.List.of(2, 3, 4, 7, 8, 14, 15, 16, 17, 18)));
    assertEquals("Weather Now", text(card(screen, 7), R.id.app_title));
    assertEquals("43", text(card(screen, 15), R.id.crashes_count_value));
    assertEquals(FormatUtils.formatNumber(2194), text(card(screen, 8).findViewById(R.id.count_info), R.id.label));
    assertEquals(FormatUtils.formatCurrency(157.88, "EUR"), text(card(screen, 14).findViewById(R.id.revenue), R.id.label));
    View ratings = card(screen, 2);
    assertEquals("4.52", text(ratings, R.id.average_rating));
    assertEquals("445", text(ratings, R.id.count));
    // The average of the ratings given on the latest production release, 2.1.0 (210).
    ViewGroup releaseDashboard = (ViewGroup) ((ViewGroup) card(screen, 13)).getChildAt(0);
    assertEquals("4.50", text(releaseDashboard.getChildAt(1), R.id.label));
    // The reviews load once their card shows.
    ListView reviews = card(screen, 3).findViewById(R.id.reviews_list);
    // A further settle is needed because the reviews are fetched only once their card has been
    // bound.
    settle();
    assertEquals(3, reviews.getAdapter().getCount());
    assertEquals("Alice", text(reviews.getAdapter().getView(0, null, reviews), R.id.comment_author));
    assertEquals(2, ((ListView) card(screen, 4).findViewById(R.id.list)).getAdapter().getCount());
    ViewGroup installsRow = (ViewGroup) card(screen, 16);
    assertEquals("746", text(installsRow.getChildAt(0), R.id.label));
  }

  @Test
  public void rejectedAppShowsItsStatusWithoutCrashesOrRevenue() throws Exception {
    AppScreenAndroidView screen = open(7003);

    assertFalse(screen.toolbar.getMenu().findItem(R.id.crashes).isVisible());
    // A rejected app hides the crashes menu item and has no revenue card; card 9 carries its
    // status title.
    assertFalse(screen.actionSet.getTypes().contains(14));
    assertEquals(activity.getString(R.string.app_rx_rejected), text(card(screen, 9), R.id.title));
  }

  @Test
  public void swipedCardStaysGoneAndRefreshFetchesAgain() throws Exception {
    AppScreenAndroidView screen = open(7002);
    assertTrue(screen.actionSet.getTypes().contains(5));
    View help = screen.recyclerView.getAdapter().getView(screen.actionSet.getTypes().indexOf(5), null, screen.recyclerView);
    // Runs the swipe callback directly on the card's view holder, without a touch gesture, and the
    // card leaves the action set.
    new unnamed.AppScreenTouchCallback(screen, 0, 0).onSwiped(screen.recyclerView.getChildViewHolder(help), 4);
    assertFalse(screen.actionSet.getTypes().contains(5));

    // The server's call counter shows that the refresh went back to the server.
    int calls = server.calls;
    new ReloadListener(screen).onRefresh();
    screen = settle();
    assertTrue(server.calls > calls);
    assertFalse(screen.actionSet.getTypes().contains(5));
    // The dismissal also holds on another app's dashboard.
    assertFalse(open(7001).actionSet.getTypes().contains(5));
  }

  @Test
  public void cardsAndMenuOpenTheirScreens() throws Exception {
    AppScreenAndroidView screen = open(7001);
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);

    // Puts position 6 at the top so the test can check that going back restores it.
    screen.layoutManager.scrollToPositionWithOffset(6, 0);
    Device.settle();
    card(screen, 2).findViewById(R.id.action).performClick();
    Device.settle();
    // Screens are identified by their key string.
    assertEquals("Ratings", container.screen.getKey());

    // Back on the dashboard, the list is where it was.
    activity.onBackPressed();
    screen = settle();
    assertEquals(6, screen.layoutManager.findFirstVisibleItemPosition());
    screen.toolbar.getMenu().performIdentifierAction(R.id.crashes, 0);
    Device.settle();
    assertEquals("Crashes", container.screen.getKey());

    // Each card's tap opens its screen: installs, revenue, reviews, releases, notification settings.
    int[] types = {8, 14, 3, 4, 5};
    String[] keys = {"Installs", "Revenue", "Reviews", "Releases", "Settings"};
    for (int i = 0; i < types.length; i++) {
      // Each round goes back, waits for the dashboard to be rebuilt, then taps the first child of
      // the next card.
      activity.onBackPressed();
      screen = settle();
      ((ViewGroup) card(screen, types[i])).getChildAt(0).performClick();
      Device.settle();
      assertEquals(keys[i], container.screen.getKey());
    }
  }
}
