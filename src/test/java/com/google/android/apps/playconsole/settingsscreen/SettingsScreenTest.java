/*
 * Checks the notification settings screen against the server. setUp syncs the account and opens
 * the screen. After each change, serverPrefs asks the server what it now holds, and open
 * relaunches the activity so the next check reads a screen rebuilt from the server's values. Views
 * are looked up within a card because several cards share ids. A change the server refuses must
 * leave the switch as it was.
 */
package com.google.android.apps.playconsole.settingsscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.GaiaUser;
import unnamed.NotificationPrefs;
import unnamed.SettingsScreenArgs;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
  static final String NAME = "developer@example.com";
  /**
   * One user for every screen and every server query, with developer account 501.
   */
  final GaiaUser user = new GaiaUser(NAME, NAME);
  ApiServer server;
  MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    // The account that addAccount returns is synced before the screen opens.
    Device.sync(Device.addAccount(NAME));
    open();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Starts the program afresh and opens the settings of the developer account. */
  void open() throws Exception {
    // A new activity each time, so later checks read a rebuilt screen and not one that kept the
    // click's state.
    activity = Device.launch().get();
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new SettingsScreenArgs(user, 501));
    settle();
  }

  static void settle() throws Exception {
    // Forty rounds of settling and a 20 ms sleep, about 800 ms in all, with no condition checked.
    for (int i = 0; i < 40; i++) {
      Device.settle();
      Thread.sleep(20);
    }
  }

  NotificationPrefs serverPrefs() {
    // Asks the service for the current preferences and blocks for them, so the test sees what the
    // server stored rather than what the screen shows.
    return ((ActivityComponent) activity.getComponent()).tiaraService()
        .getNotificationPrefs(user, 501, new NotificationPrefs(), 0).toBlocking().value().data.prefs;
  }

  <T extends View> T in(int card, int id) {
    // Scopes the lookup to one card, since ids such as toggle and subtitle_text repeat across
    // cards; the return type is inferred from the caller.
    return activity.findViewById(card).findViewById(id);
  }

  CompoundButton star(int star) {
    ViewGroup stars = in(R.id.third_card, R.id.new_reviews_settings_container);
    // Star n is the n-th row, counted from 1, of the new-reviews container in the third card.
    return stars.getChildAt(star - 1).findViewById(R.id.checkbox_container);
  }

  String text(int card, int id) {
    return this.<TextView>in(card, id).getText().toString();
  }

  @Test
  public void showsTheServersPreferencesAndKeepsASwitchTurnedOffAndBack() throws Exception {
    assertEquals("Developer account: Acme Apps",
        ((TextView) activity.findViewById(R.id.developer_account_text)).getText().toString());
    assertEquals("All apps", text(R.id.first_card, R.id.subtitle_text));
    // The screen starts with the server's values: all apps, notifications on, stars one and two
    // ticked, and the opt-out card hidden.
    assertTrue(this.<CompoundButton>in(R.id.second_card, R.id.toggle).isChecked());
    assertTrue(star(1).isChecked() && star(2).isChecked() && !star(3).isChecked());
    assertEquals(View.GONE, activity.findViewById(R.id.opt_out_card).getVisibility());

    // Turning the switch off must reach the server and survive a relaunch; turning it back on is
    // checked the same way.
    in(R.id.second_card, R.id.toggle).performClick();
    settle();
    assertFalse(serverPrefs().enabled);
    open();
    assertFalse(this.<CompoundButton>in(R.id.second_card, R.id.toggle).isChecked());
    assertEquals("Off", text(R.id.second_card, R.id.subtitle_text));

    in(R.id.second_card, R.id.toggle).performClick();
    settle();
    assertTrue(serverPrefs().enabled);
    open();
    assertTrue(this.<CompoundButton>in(R.id.second_card, R.id.toggle).isChecked());
    assertEquals("On", text(R.id.second_card, R.id.subtitle_text));

    // The app settings button opens the system's notification settings for the app.
    activity.findViewById(R.id.app_prefs_button).performClick();
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
  }

  @Test
  public void storesSomeAppsAndAStarUnticked() throws Exception {
    // Clicking the first card opens a list dialog; item 1 is some apps, stored on the server as
    // app group 1.
    activity.findViewById(R.id.first_card).performClick();
    Device.settle();
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
    settle();
    assertEquals("Some apps", text(R.id.first_card, R.id.subtitle_text));
    assertEquals(1, serverPrefs().appGroup);

    // Unticking star one leaves only star two on the server.
    star(1).performClick();
    settle();
    assertArrayEquals(new int[] {2}, serverPrefs().reviewStars);
    // Unticking the last star turns the new reviews off; everything off is still a change.
    star(2).performClick();
    settle();
    // With every part turned off the server still gets the change: notifications off, no stars and
    // app group 0, while the third card's toggle shows new reviews off.
    in(R.id.second_card, R.id.toggle).performClick();
    settle();
    activity.findViewById(R.id.first_card).performClick();
    Device.settle();
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
    settle();
    NotificationPrefs off = serverPrefs();
    assertTrue(!off.enabled && off.reviewStars.length == 0 && off.appGroup == 0);
    assertFalse(this.<CompoundButton>in(R.id.third_card, R.id.toggle).isChecked());
  }

  @Test
  public void aChangeTheServerRefusesIsUndone() throws Exception {
    // The server refuses the save, so the switch goes back to on and the server still has
    // notifications enabled.
    server.available = false;
    in(R.id.second_card, R.id.toggle).performClick();
    settle();
    assertTrue(this.<CompoundButton>in(R.id.second_card, R.id.toggle).isChecked());
    server.available = true;
    assertTrue(serverPrefs().enabled);
  }
}
