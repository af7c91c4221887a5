/*
 * Drives the app's UI under Robolectric to check the orders flow. The test starts the server, adds
 * the account and launches MainAndroidActivity, then navigates to app 7001's dashboard under
 * developer 501 and clicks the action on the card whose type is 19. It then checks the order
 * management screen: its subtitle and rows, a filter typed in action mode with the soft keyboard
 * shown, the Clear action, and back leaving the filter. The public static helpers screen,
 * openFromCard and find wait for a screen, open one from a card and search a view tree.
 */
package com.google.android.apps.playconsole.ordermanagementscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ActionMenuItemView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppScreenArgs;
import unnamed.GaiaUser;

/** The orders card opens the orders, which the action mode's filter narrows. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementScreenTest {
  private ApiServer server;
  private MainAndroidActivity activity;

  @After
  public void stopServer() {
    server.stop();
  }

  /** The screen shown, once its data has come. */
  public static View screen(MainAndroidActivity activity) throws InterruptedException {
    // Runs Device.settle and sleeps 20 ms forty times, at least 800 ms in all, so background loads
    // have time to reach the screen. It then returns the first child of the screen container,
    // which is the screen currently shown.
    for (int i = 0; i < 40; i++) {
      Device.settle();
      Thread.sleep(20);
    }
    return ((ViewGroup) activity.findViewById(R.id.screen_container)).getChildAt(0);
  }

  /** Opens the dashboard of the Weather app and taps the action of its card of the type. */
  public static View openFromCard(MainAndroidActivity activity, int type) throws InterruptedException {
    ((ActivityComponent) activity.getComponent()).navigation().navigateTo(
        new AppScreenArgs(new GaiaUser("developer@example.com", "developer@example.com"), 501, 7001, null));
    AppScreenAndroidView dashboard = (AppScreenAndroidView) screen(activity);
    // Builds the card's view at the position its type holds in the dashboard's actionSet.
    View card = dashboard.recyclerView.getAdapter().getView(
        dashboard.actionSet.getTypes().indexOf(type), null, dashboard.recyclerView);
    // The action button's click opens the card's screen. The card is returned so callers can check
    // what it showed.
    card.findViewById(R.id.action_button).performClick();
    return card;
  }

  /** The first view of the class in the tree. */
  public static View find(View view, Class<?> type) {
    // Searches depth first in child order and returns the first view of the class, or null if
    // there is none. A view that is not a ViewGroup ends its branch through the loop's condition.
    if (type.isInstance(view)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static int rows(OrderManagementScreenAndroidView screen) {
    return screen.resultsList.getAdapter().getCount();
  }

  @Test
  public void ordersCardOpensOrdersThatTheFilterNarrows() throws Exception {
    // The server and account are ready before the activity launches and starts loading.
    server = Device.startServer();
    Device.addAccount("developer@example.com");
    activity = Device.launch().get();
    View card = openFromCard(activity, 19);
    // The card's own list holds three orders, while the full screen below lists four.
    assertEquals(3, ((ListView) card.findViewById(R.id.orders_list)).getAdapter().getCount());
    OrderManagementScreenAndroidView screen = (OrderManagementScreenAndroidView) screen(activity);
    assertEquals("Weather Now", screen.toolbar.getSubtitle().toString());
    assertEquals(4, rows(screen));
    View first = screen.resultsList.getAdapter().getView(0, null, screen.resultsList);
    assertTrue(((TextView) first.findViewById(R.id.order_product)).getText().toString().startsWith("Premium upgrade"));

    // performIdentifierAction returns true when the filter item is handled. That opens the action
    // mode, and the following settle lets the filter field and keyboard appear.
    assertTrue(screen.toolbar.getMenu().performIdentifierAction(R.id.order_management_screen_filter, 0));
    Device.settle();
    // The filter field is searched for from the window's decor view, not from the screen.
    EditText filter = (EditText) find(activity.getWindow().getDecorView(), EditText.class);
    InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    assertTrue(shadowOf(keyboard).isSoftInputVisible());
    filter.setText("PREMIUM");
    // "PREMIUM" matches two rows, including the first row, whose product starts "Premium upgrade",
    // so the match ignores case.
    assertEquals(2, rows(screen));
    filter.setText("0004");
    assertEquals(1, rows(screen));
    filter.setText("no such order");
    // With no rows left, the animator shows child 0. It returns to child 1 once back ends the
    // filter.
    assertEquals(0, screen.<android.widget.ViewAnimator>findViewById(R.id.view_animator).getDisplayedChild());
    // The first ActionMenuItemView in the window is the action mode's Clear item.
    View clear = find(activity.getWindow().getDecorView(), ActionMenuItemView.class);
    assertEquals("Clear", ((TextView) clear).getText().toString());
    clear.performClick();
    assertEquals("", filter.getText().toString());
    assertEquals(4, rows(screen));
    // A filter is typed before back, to show that back drops it rather than keeping it.
    filter.setText("coin");

    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    assertEquals(4, rows(screen));
    assertEquals(null, screen.filterText);
    // After back the keyboard is hidden, all four rows return, filterText is null and the animator
    // shows the list child again.
    assertEquals(1, screen.<android.widget.ViewAnimator>findViewById(R.id.view_animator).getDisplayedChild());
  }
}
