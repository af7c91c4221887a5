/*
 * Exercises the navigation drawer's choice of account and developer, against a local API server
 * started before each test and stopped after it. Tests add device accounts, launch the main
 * activity and wait in awaitScreen until the screen container holds the expected screen arguments.
 * Those arguments are compared by same, so a non-developer screen matches on its user and outcome
 * alone. Besides the views, the tests check the periodic sync registered for the picked account,
 * the developer rows the content provider keeps, the intent for adding an account, the server's
 * call count, and a notification intent that opens a review.
 */
package com.google.android.apps.playconsole.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tiara.ApiServer;
import unnamed.DeveloperUris;
import unnamed.GaiaUser;
import unnamed.LoadingIndicator;
import unnamed.NavigationArgs;
import unnamed.NonDeveloperScreenArgs;
import unnamed.ProviderUtils;
import unnamed.ReviewDetailsScreenArgs;
import unnamed.ScreenComponentArgs;
import unnamed.SettingsScreenArgs;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
  /**
   * Both fields are the email. Expected screen args are compared against this user, so the app
   * must build the same pair from the account.
   */
  static final GaiaUser DEVELOPER = new GaiaUser("developer@example.com", "developer@example.com");
  ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = Device.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void pickedAccountAndDeveloperStayAcrossRestart() throws Exception {
    // Accounts are added in this order, and the drawer lists them in the same order, as the
    // assertion below shows.
    Device.addAccount("newcomer@example.com");
    Device.addAccount("developer@example.com");
    ActivityController<MainAndroidActivity> controller = Device.launch();
    NavigationDrawerAndroidView drawer = controller.get().findViewById(R.id.navigation_drawer);
    // Before any pick, the non-developer screen has a null user.
    awaitScreen(controller.get(), new NonDeveloperScreenArgs(null, false));
    assertEquals("[newcomer@example.com, developer@example.com]", drawer.accounts.toString());

    Device.pickAccount(drawer, 1);
    awaitScreen(controller.get(), new NavigationArgs(DEVELOPER, 501));
    // 43200 seconds is a 12-hour periodic sync, registered on the picked account for the
    // provider's authority.
    assertEquals(43200, ContentResolver.getPeriodicSyncs(
        new Account("developer@example.com", "com.google"), ProviderUtils.BASE_URI.getAuthority()).get(0).period);
    // The two developer accounts come first, then settings and apps. Row 1 switches to developer
    // 502, and row 2 opens that developer's settings.
    assertEquals("[Acme Apps, Sample Lab, Notification settings, Apps]", rows(drawer.listView).toString());
    drawer.listView.performItemClick(null, 1, 1);
    awaitScreen(controller.get(), new NavigationArgs(DEVELOPER, 502));
    drawer.listView.performItemClick(null, 2, 2);
    awaitScreen(controller.get(), new SettingsScreenArgs(DEVELOPER, 502));

    // The whole lifecycle is torn down before a fresh launch, so anything still seen afterwards
    // was kept outside the activity.
    controller.pause().stop().destroy();
    MainAndroidActivity restarted = Device.launch().get();
    // The restarted activity returns to developer 502's screen rather than the settings screen
    // last shown, with the same current user.
    awaitScreen(restarted, new NavigationArgs(DEVELOPER, 502));
    assertEquals(DEVELOPER, ((NavigationDrawerAndroidView) restarted.findViewById(R.id.navigation_drawer))
        .drawerLockState.currentAccount);
  }

  @Test
  public void userWithoutDeveloperAccount_thenAccountGone_rowsPurged() throws Exception {
    // Here the developer is added first, so index 1 picks the newcomer, who has no developer
    // account.
    Device.addAccount("developer@example.com");
    Account newcomer = Device.addAccount("newcomer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    NavigationDrawerAndroidView drawer = activity.findViewById(R.id.navigation_drawer);
    awaitScreen(activity, new NonDeveloperScreenArgs(null, false));
    Device.pickAccount(drawer, 1);
    awaitScreen(activity, new NonDeveloperScreenArgs(new GaiaUser("newcomer@example.com", "newcomer@example.com"), false));
    assertEquals(activity.getString(R.string.no_developer_account), text(activity, R.id.message_body));
    Device.pickAccount(drawer, 0);
    awaitScreen(activity, new NavigationArgs(DEVELOPER, 501));
    // The provider holds developer rows for both users, ordered by id.
    assertEquals("[developer@example.com, newcomer@example.com]", users(activity));

    // Removing the account makes the provider drop that user's rows, and the drawer's account list
    // follows. The wait polls the provider.
    AccountManager.get(activity).removeAccountExplicitly(newcomer);
    Device.await(() -> users(activity).equals("[developer@example.com]"));
    assertEquals("[developer@example.com]", drawer.accounts.toString());
    assertEquals("[developer@example.com]", users(activity));
  }

  @Test
  public void noAccount_offersToAddOne() throws Exception {
    // No account is added. With GET_ACCOUNTS granted, the app lands on the no-account message.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    MainAndroidActivity activity = Device.launch().get();
    awaitScreen(activity, new NonDeveloperScreenArgs(null, false));
    assertEquals(activity.getString(R.string.no_account), text(activity, R.id.message_body));
    activity.findViewById(R.id.message_action).performClick();
    Device.settle();
    // The message action starts the add-account settings for a result.
    assertEquals("android.settings.ADD_ACCOUNT_SETTINGS",
        shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
  }

  @Test
  public void fetchFailure_showsError_retryLoads_openingRefetches() throws Exception {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    NavigationDrawerAndroidView drawer = activity.findViewById(R.id.navigation_drawer);
    awaitScreen(activity, new NonDeveloperScreenArgs(null, false));
    // The server goes off before the pick, so the developer-account fetch fails. The expected args
    // change from null and false to the user and true.
    server.available = false;
    Device.pickAccount(drawer, 0);
    awaitScreen(activity, new NonDeveloperScreenArgs(DEVELOPER, true));
    assertEquals(activity.getString(R.string.developer_accounts_error), text(activity, R.id.message_body));
    server.available = true;
    // The retry runs with the server back, and it reaches developer 501.
    activity.findViewById(R.id.message_action).performClick();
    awaitScreen(activity, new NavigationArgs(DEVELOPER, 501));
    // The app list first syncs its developer, on a first start.
    Device.await(() -> !((LoadingIndicator) activity.findViewById(R.id.main_swipe_container)).isRefreshing());
    // The count is taken after the first sync ends, so only the call made by opening the drawer is
    // counted.
    int calls = server.calls;
    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
    Device.await(() -> server.calls > calls);
    // Opening the drawer makes exactly one call.
    assertEquals(calls + 1, server.calls);
  }

  /**
   * Renders each row with getView and no view to recycle, then reads its text. Each row view is
   * expected to be a TextView.
   */
  static List<String> rows(ListView list) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
    }
    return rows;
  }

  /**
   * Polls with Device.await, then asserts with a message naming the shown and expected screens.
   */
  static void awaitScreen(Activity activity, ScreenComponentArgs screen) throws InterruptedException {
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    Device.await(() -> same(screen, container.screen));
    assertTrue(container.screen + " is not " + screen, same(screen, container.screen));
  }

  @Test
  public void reviewNotification_opensThatReviewForItsUser() throws Exception {
    Device.addAccount("newcomer@example.com");
    Device.addAccount("developer@example.com");
    // The extras name the user, notification type 2, developer 501, app 7001 and review "w2", and
    // they match the expected ReviewDetailsScreenArgs.
    Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("EXTRA_USER_NAME", "developer@example.com")
        .putExtra("EXTRA_NOTIFICATION_TYPE", 2).putExtra("EXTRA_DEV_ID", 501L)
        .putExtra("EXTRA_APP_ID", 7001L).putExtra("EXTRA_REVIEW_ID", "w2");
    // Built with this intent instead of Device.launch, so the activity starts from the
    // notification's extras.
    MainAndroidActivity activity = Robolectric.buildActivity(MainAndroidActivity.class, intent).setup().get();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    Device.await(() -> container.screen instanceof ReviewDetailsScreenArgs);
    assertEquals(new ReviewDetailsScreenArgs(DEVELOPER, 501, 7001, "w2", true), container.screen);
    // The title view only exists once the review screen is inflated, so its absence is checked
    // before reading it.
    Device.await(() -> activity.findViewById(R.id.title) != null && text(activity, R.id.title).equals("Bob"));
    assertEquals("Bob", text(activity, R.id.title));
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.pcc_toolbar)).getTitle());
  }

  /** Screens are the same; the non-developer screen's by their user and outcome. */
  static boolean same(ScreenComponentArgs expected, ScreenComponentArgs shown) {
    // For two non-developer screens, the user is compared with Objects.equals because it may be
    // null, and the outcome is compared with equals, which needs a non-null expected value. Any
    // other pair uses the args' own equals.
    if (expected instanceof NonDeveloperScreenArgs && shown instanceof NonDeveloperScreenArgs) {
      NonDeveloperScreenArgs a = (NonDeveloperScreenArgs) expected;
      NonDeveloperScreenArgs b = (NonDeveloperScreenArgs) shown;
      return Objects.equals(a.presenterModuleArgument, b.presenterModuleArgument)
          && a.dataModuleArgument.equals(b.dataModuleArgument);
    }
    return expected.equals(shown);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The users whose developer accounts the provider keeps. */
  static String users(Activity activity) {
    List<String> users = new ArrayList<>();
    // Rows are sorted by id, and try-with-resources closes the cursor.
    try (Cursor cursor = activity.getContentResolver().query(DeveloperUris.CONTENT_URI, null, null, null, "id")) {
      while (cursor.moveToNext()) {
        users.add(cursor.getString(cursor.getColumnIndex("id")));
      }
    }
    return users.toString();
  }
}
