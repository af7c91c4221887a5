/*
 * Tests the Flow-backed Navigation with TestScreen, a minimal screen whose factory writes its key
 * into the root TextView of the offline layout. replaceScreen with a child screen builds a
 * two-entry history from its parents, so back shows the parent without finishing the activity.
 * navigateTo then pushes a new top-level screen. Screens without a parent leave the drawer
 * unlocked, and child screens lock it closed. With no active network, navigation shows
 * Screens.OFFLINE instead of the requested screen.
 */
package com.google.android.apps.playconsole.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import flow.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityComponent;
import unnamed.ScreenComponentArgs;
import unnamed.Screens;

@RunWith(RobolectricTestRunner.class)
public class FlowBackedNavigationTest {
  /** A screen with a title view, whose component writes the key into it. */
  static final class TestScreen extends ScreenComponentArgs {
    /**
     * The key is both the Flow key and the text shown.
     */
    final String key;
    /**
     * A null parent makes this a top-level screen, the only case where opensDrawer is true.
     */
    final TestScreen parent;

    TestScreen(String key, TestScreen parent) {
      this.key = key;
      this.parent = parent;
    }

    @Override public String getKey() {
      return key;
    }

    @Override public ScreenComponentArgs getParent() {
      return parent;
    }

    @Override public boolean opensDrawer() {
      return parent == null;
    }

    @Override public ScreenComponentFactory<?> getComponentFactory() {
      // Ignores the component and casts the root view to a TextView, which the offline layout
      // provides.
      return (component, args) -> view -> ((TextView) view).setText(args.getKey());
    }

    @Override public int getLayoutId() {
      return R.layout.offline_screen;
    }
  }

  @Test
  public void replaceBuildsHistoryFromParents_navigateToPushes() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    Navigation navigation = ((ActivityComponent) activity.getComponent()).navigation();
    navigation.replaceScreen(new TestScreen("Ratings", new TestScreen("Apps", null)));
    Device.settle();

    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    assertEquals("Ratings", ((TextView) container.getChildAt(0)).getText().toString());
    // The history holds Apps under Ratings, two entries built from the parent chain.
    assertEquals(2, Flow.get(activity).getHistory().size());
    assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

    activity.onBackPressed();
    Device.settle();
    assertEquals("Apps", ((TextView) container.getChildAt(0)).getText().toString());
    // Back pops to Apps, and the activity stays open because history remains.
    assertFalse(activity.isFinishing());

    navigation.navigateTo(new TestScreen("Reviews", null));
    Device.settle();
    assertEquals("Reviews", ((TextView) container.getChildAt(0)).getText().toString());
    // The history was [Apps] after back, and navigateTo pushed Reviews onto it.
    assertEquals(2, Flow.get(activity).getHistory().size());
    assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
  }

  @Test
  public void offlineShowsOfflineScreenInstead() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    ConnectivityManager connectivity =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Null active network info means the device is offline.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    ((ActivityComponent) activity.getComponent()).navigation().navigateTo(new TestScreen("Apps", null));
    Device.settle();

    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    assertEquals(Screens.OFFLINE, container.screen);
    assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("offline"));
  }
}
