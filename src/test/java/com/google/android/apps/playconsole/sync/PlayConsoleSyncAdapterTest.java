/*
 * Runs the sync adapter directly against a running ApiServer and reads back, through the provider
 * clients, what it wrote. Each test builds a fresh adapter and a provider client for the
 * authority; sync calls onPerformSync on the test thread and returns its SyncResult. The tests
 * cover a full sync, the flag that turns background sync off, the retry delay after a failed sync,
 * and a cancel raised between steps. A shadow of ContentResolver hands back periodic syncs in a
 * new list.
 */
package com.google.android.apps.playconsole.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.database.ContentObserver;
import android.os.Bundle;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.provider.client.DeveloperProviderClient;
import com.google.android.apps.playconsole.provider.client.RatingsProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import tiara.ApiServer;
import unnamed.AppReleasesResponse;
import unnamed.AppRequest;
import unnamed.DeveloperEntry;
import unnamed.DeveloperUris;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.RatingsResponse;
import unnamed.ReleasesTitleData;
import unnamed.Review;
import unnamed.ReviewsRequest;
import unnamed.StatsRequest;
import unnamed.StatsSeriesRequests;
import unnamed.TimedResult;

/** A sync of a device account against the API server stand-in, into the content provider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayConsoleSyncAdapterTest.DeviceContentResolver.class)
public class PlayConsoleSyncAdapterTest {
  /** The framework's periodic syncs come as a copy, as they do from the device's sync manager. */
  @Implements(ContentResolver.class)
  public static class DeviceContentResolver extends ShadowContentResolver {
    /**
     * Wraps the shadow's list in a new ArrayList, so a caller that changes the returned list
     * leaves the stored syncs as they were.
     */
    @Implementation
    protected static List<PeriodicSync> getPeriodicSyncs(Account account, String authority) {
      return new ArrayList<>(ShadowContentResolver.getPeriodicSyncs(account, authority));
    }
  }

  /**
   * The provider authority the client is acquired for and the periodic syncs are registered under.
   */
  static final String AUTHORITY = "com.google.android.apps.playconsole";
  static final String NAME = "developer@example.com";

  GaiaUser user = new GaiaUser(NAME, NAME);
  AppRequest weather = new AppRequest(new PinnedAppRequest(user, 501), 7001);
  Account account;
  ApiServer server;
  ContentProviderClient client;
  PlayConsoleSyncAdapter adapter;

  @Before
  public void setUp() throws Exception {
    account = Device.addAccount(NAME);
    server = Device.startServer();
    // The client is released in tearDown by close.
    client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(AUTHORITY);
    adapter = new PlayConsoleSyncAdapter(RuntimeEnvironment.getApplication(), true);
  }

  @After
  public void tearDown() {
    client.close();
    server.stop();
  }

  /**
   * Calls onPerformSync on the test thread with empty extras; the result is returned so tests can
   * read delayUntil.
   */
  SyncResult sync() {
    SyncResult result = new SyncResult();
    adapter.onPerformSync(account, new Bundle(), AUTHORITY, client, result);
    return result;
  }

  static Object value(TimedResult<?> result) {
    // Fails the test when nothing was stored for the request, so callers can cast the value.
    assertTrue(result.isPresent());
    return result.value;
  }

  @Test
  public void syncFillsTheDatabaseWithTheAccountsData() throws Exception {
    // A delayUntil of 0 means the sync asked for no retry; each read below then checks one part of
    // the account's data in the provider.
    assertEquals(0, Device.sync(account).delayUntil);
    assertEquals(2, ((DeveloperEntry[]) value((TimedResult<?>) new DeveloperProviderClient().read(client, user, 0))).length);
    assertEquals("Weather Now", ((ReleasesTitleData) value((TimedResult<?>) new AppProviderClient().read(client, weather, 0))).title);
    // The installs request is built from the flags and the app, and toBlocking resolves it at
    // once.
    StatsRequest installs = StatsSeriesRequests.fromFlags(new Flags(RuntimeEnvironment.getApplication().getContentResolver()))
        .call(weather).toBlocking().first();
    GetStatsSeriesMobileResponse series = (GetStatsSeriesMobileResponse) value((TimedResult<?>) new StatsSeriesProviderClient().read(client, installs, 0));
    // Index 29 is the thirtieth point of the first series.
    assertEquals(201, series.series[0].points[29].value, 0);
    assertEquals(3, ((Review[]) value((TimedResult<?>) new ReviewsProviderClient().read(client, new ReviewsRequest(weather, 0), 0))).length);
    assertEquals(310, ((RatingsResponse) value((TimedResult<?>) new RatingsProviderClient().read(client, weather, 0))).starCounts[4]);
    assertEquals(3, ((AppReleasesResponse) value((TimedResult<?>) new AppReleasesProviderClient().read(client, weather, 0))).releases.length);
  }

  @Test
  public void backgroundSyncTurnedOffRemovesThePeriodicSyncs() {
    // A 12-hour periodic sync (43200 s) is registered first; with the flag off, the sync removes
    // it and makes no server call.
    ContentResolver.addPeriodicSync(account, AUTHORITY, new Bundle(), 43200);
    Device.setFlag("playconsole.enable_background_sync", "false");
    sync();
    assertTrue(ContentResolver.getPeriodicSyncs(account, AUTHORITY).isEmpty());
    assertEquals(0, server.calls);
  }

  @Test
  public void failedSyncAsksToBeRetriedAfterTheDelay() {
    server.stop();
    // SyncResult.delayUntil is in seconds, so the current time is divided by 1000 before the
    // comparison.
    assertTrue(sync().delayUntil > System.currentTimeMillis() / 1000);
  }

  @Test
  public void cancelledSyncStopsBetweenSteps() throws Exception {
    // The observer cancels the sync on the first change to the developer data, which happens once
    // the first step stores it.
    RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(DeveloperUris.CONTENT_URI, true,
        new ContentObserver(null) {
          @Override
          public void onChange(boolean selfChange) {
            adapter.onSyncCanceled();
          }
        });
    sync();
    // Only the developer call reached the server: the developer entries are stored, but the app
    // details step never ran.
    assertEquals(1, server.calls);
    assertTrue(((TimedResult<?>) new DeveloperProviderClient().read(client, user, 0)).isPresent());
    assertFalse(((TimedResult<?>) new AppProviderClient().read(client, weather, 0)).isPresent());
  }
}
