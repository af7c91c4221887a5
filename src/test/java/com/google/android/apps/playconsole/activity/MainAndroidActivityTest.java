package com.google.android.apps.playconsole.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.loader.LoaderAndroidView;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DefaultStrategy;

@RunWith(RobolectricTestRunner.class)
public class MainAndroidActivityTest {
  @Test
  public void startsWithLoaderAndDrawer_backClosesOpenDrawerFirst() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
    assertEquals(DefaultStrategy.INSTANCE, container.screen);
    assertTrue(container.getChildAt(0) instanceof LoaderAndroidView);

    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    drawer.openDrawer(Gravity.START);
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    activity.onBackPressed();
    assertFalse(drawer.isDrawerOpen(Gravity.START));
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
