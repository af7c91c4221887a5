package com.google.android.apps.playconsole.ratingsscreen;

import static org.junit.Assert.assertEquals;

import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityComponent;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.RatingsScreenArgs;

@RunWith(RobolectricTestRunner.class)
public class RatingsScreenTest {
  @Test
  public void opensWithAppTitleAndTabs() {
    Device.addAccount("developer@example.com");
    MainAndroidActivity activity = Device.launch().get();
    AppRequest app = new AppRequest(
        new PinnedAppRequest(new GaiaUser(null, "developer@example.com"), 501), 7001);
    ((ActivityComponent) activity.getComponent()).navigation()
        .navigateTo(new RatingsScreenArgs(app, new AppDetails("com.acme.weather", "Weather Now")));
    Device.settle();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    assertEquals("Weather Now", toolbar.getTitle());
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals("Count", ((TextView) tabs.getChildAt(1)).getText().toString());
  }
}
