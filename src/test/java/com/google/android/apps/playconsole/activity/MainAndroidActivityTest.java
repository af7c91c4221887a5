/*
 * Drives the main activity under Robolectric through the Device helpers. It covers starting with
 * and without account access, the back key while the drawer is open, and a result returning from
 * an activity the activity launched for result.
 */
package com.google.android.apps.playconsole.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAndroidActivityTest {
  @Test
  public void startsWithScreenAndDrawer_backClosesOpenDrawerFirst() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    // With an account, the container already holds exactly one screen view when launch returns.
    assertEquals(1, container.getChildCount());

    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    drawer.openDrawer(Gravity.START);
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    // The first back press only closes the drawer, so the activity keeps running; only the second
    // press finishes it.
    activity.onBackPressed();
    assertFalse(drawer.isDrawerOpen(Gravity.START));
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void withoutAccountAccess_showsNothingAndAsks_declineFinishes() {
    // No account was added, so the activity has no screen to show and asks for access in a dialog
    // instead.
    MainAndroidActivity activity = Device.launch().get();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    assertEquals(0, container.getChildCount());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // Cancelling the dialog counts as declining; settle lets the queued work run before the
    // finishing check.
    dialog.cancel();
    Device.settle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void launchedActivityResultComesBack() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    List<IntentResultDispatcher.ActivityResult> results = new ArrayList<>();
    Intent intent = new Intent("android.settings.SYNC_SETTINGS");
    activity.resultDispatcher.launchActivityForResult(intent).subscribe(results::add);
    // Settle runs the main looper so the launch made by the subscription reaches the activity
    // before the shadow is asked for it.
    Device.settle();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    // The result fed back through the shadow goes to the dispatcher, which emits it to the
    // subscriber; the dispatcher's request code is expected to be 100.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    assertEquals(100, started.requestCode);
    assertEquals(new IntentResultDispatcher.ActivityResult(Activity.RESULT_OK, null), results.get(0));
  }
}
