/*
 * Checks the releases screen. Each test moves the activity to one app's releases, waits for the
 * tab views to hold their cards, and reads a tab as one string: its state page followed by its
 * card texts. One test syncs the account's data into the local store and then stops the server, so
 * the screen can only read what was stored. Another checks that the selected tab survives going to
 * another app and coming back. Loads run on other threads, so the checks wait through await.
 */
package com.google.android.apps.playconsole.releasesscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.ReleasesScreenArgs;

/** A tall screen, so that each tab shows all its cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReleasesScreenTest {
  static final String USER = "developer@example.com";

  ApiServer server;
  MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    Device.addAccount(USER);
    activity = Device.launch().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  ReleasesScreenAndroidView open(long appId, String title) {
    // Every app here belongs to developer 501 under USER; the view is looked up by id after
    // settling, so it is null if the screen did not attach.
    AppRequest app = new AppRequest(new PinnedAppRequest(new GaiaUser(USER, USER), 501), appId);
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new ReleasesScreenArgs(app, new AppDetails("com.acme", title)));
    Device.settle();
    return activity.findViewById(R.id.releases_screen);
  }

  /** Lets the main looper run until the condition holds, as the loads run on other threads. */
  static void await(BooleanSupplier condition) {
    // Polls for up to ten seconds from the call, settling the main looper and sleeping 20 ms a
    // round; a condition already true returns at once.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Device.settle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // await declares no checked exceptions, so an interrupt becomes a test failure.
        throw new AssertionError(e);
      }
    }
  }

  /** The tab's state (0 active, 1 draft, 2 halted, 3 empty) and the texts of its cards. */
  static String shown(ReleasesTabAndroidView tab) {
    // Texts are gathered depth first from the recycler's laid-out children, and the state page
    // comes first, so "3 []" means the empty page with no cards.
    List<String> texts = new ArrayList<>();
    collect(tab.findViewById(R.id.releases_recycler_view), texts);
    int state = ((ViewAnimator) tab.findViewById(R.id.releases_state_animator)).getDisplayedChild();
    return state + " " + texts;
  }

  static void collect(View view, List<String> texts) {
    // Any TextView subclass counts as text and its children are not visited; views that are
    // neither a TextView nor a ViewGroup add nothing.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /**
   * Counts the cards laid out in the recycler, not those in its adapter, which is why the class
   * asks for a tall screen.
   */
  static int cards(ReleasesTabAndroidView tab) {
    return ((ViewGroup) tab.findViewById(R.id.releases_recycler_view)).getChildCount();
  }

  @Test
  public void tracksShowTheirReleasesAsCards_stagedFraction_emptyTrack() {
    ReleasesScreenAndroidView screen = open(7001, "Weather Now");
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals("Beta", ((TextView) tabs.getChildAt(1)).getText().toString());
    ReleasesTabAndroidView production = screen.getTab(0);
    // Production needs three cards and beta two before anything is read, since the two tabs finish
    // loading separately.
    await(() -> cards(production) == 3 && cards(screen.getTab(1)) == 2);

    // The first texts are the release count and the APK label, then the cards' details in order;
    // contains checks the versions without fixing every text between them.
    String shown = shown(production);
    // Staged at a fifth of the users: the overview shows the fraction.
    assertTrue(shown, shown.startsWith("0 [2, APKs, "));
    assertTrue(shown, shown.contains(", 20%, 2.1.0, Version code 210, API level 21, "));
    assertTrue(shown, shown.contains(", 2.0.3, Version code 203, API level 21, "));
    // The canary view's content description, read by accessibility services, spells out the staged
    // fraction.
    View canary = production.findViewById(R.id.apk_canary_content);
    assertTrue(canary.getContentDescription().toString().endsWith("rolled out to 20% of users"));
    String beta = shown(screen.getTab(1));
    // The beta release is not staged, so no percentage appears anywhere in its texts.
    assertTrue(beta, beta.startsWith("0 [1, APK, ") && !beta.contains("%"));
    assertTrue(beta, beta.contains(", 2.2.0-beta1, Version code 220, API level 23, "));
    // The third track has no releases: state page 3 and no cards.
    assertEquals("3 []", shown(screen.getTab(2)));
  }

  @Test
  public void draftAndHaltedTracks_readFromTheSyncedStore() {
    // The sync fills the local store while the server is up; stopping the server afterwards leaves
    // the screen only the stored data.
    Device.sync(new android.accounts.Account(USER, Device.ACCOUNT_TYPE));
    server.stop();
    ReleasesScreenAndroidView screen = open(7002, "Pocket Notes");
    // Tab 2 is awaited as the last to fill; the states then read active, halted and draft for tabs
    // 0, 1 and 2.
    await(() -> cards(screen.getTab(2)) == 2);
    assertTrue(shown(screen.getTab(0)).startsWith("0 [1, APK, "));
    assertTrue(shown(screen.getTab(1)), shown(screen.getTab(1)).startsWith("2 [1, APK, "));
    assertTrue(shown(screen.getTab(2)).startsWith("1 [1, APK, "));
  }

  @Test
  public void selectedTabKeptWhenTheScreenComesBack() {
    open(7001, "Weather Now");
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    // Selects the third tab on the first app's screen before leaving it.
    tabs.getChildAt(2).performClick();
    open(7002, "Pocket Notes");
    // A newly opened screen starts on the first tab, not on the tab picked on the other app's
    // screen.
    assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

    // Back returns to the first app's screen, which must show its earlier tab both in the pager
    // and as the selected tab view.
    activity.onBackPressed();
    Device.settle();
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    assertTrue(((TabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(2).isSelected());
  }
}
