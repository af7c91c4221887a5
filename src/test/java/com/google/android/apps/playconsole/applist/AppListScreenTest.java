package com.google.android.apps.playconsole.applist;

import static org.junit.Assert.assertEquals;

import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityComponent;
import unnamed.GaiaUser;
import unnamed.NavigationArgs;

@RunWith(RobolectricTestRunner.class)
public class AppListScreenTest {
  @Test
  public void showsTheScreen() throws Exception {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    ((ActivityComponent) activity.getComponent()).navigation()
        .replaceScreen(new NavigationArgs(new GaiaUser("1", "developer@example.com"), 501));
    for (int i = 0; i < 50; i++) {
      Device.settle();
      Thread.sleep(20);
    }
    ViewAnimator animator = activity.findViewById(R.id.view_animator);
    assertEquals(1, animator.getDisplayedChild());
  }
}
