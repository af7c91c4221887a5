/*
 * Tests the provider clients that cache sync results. Each write passes a ProviderRequest timed by
 * fetched() through a ContentProviderClient on the app's authority, and each read returns a
 * TimedResult for a cutoff. Depending on the client, the cutoff acts as a minimum refresh time (a
 * read at 100 finds data, one at 101 does not) or as the current time checked against expiry (200
 * finds data, 201 does not). A miss returns the TimedResult.EMPTY instance, checked with
 * assertSame. Further tests cover concurrent writers, keying by request, the reviews continuation
 * token and the pin limit of PinnedHelperImpl.
 */
package com.google.android.apps.playconsole.provider.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentProviderClient;
import android.database.Cursor;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.provider.PinnedHelperImpl;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.LongStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppIdList;
import unnamed.AppIdsResponse;
import unnamed.AppReleasesResponse;
import unnamed.AppRequest;
import unnamed.AppsUris;
import unnamed.DeveloperAccountsResponse;
import unnamed.DeveloperEntry;
import unnamed.ErrorClusterStatsRequest;
import unnamed.ErrorClusterStatsResponse;
import unnamed.ErrorClustersRequest;
import unnamed.ErrorClustersResponse;
import unnamed.GaiaUser;
import unnamed.ManagedAppIdsInfo;
import unnamed.NotificationPrefs;
import unnamed.NotificationPrefsResponse;
import unnamed.PinnedAppRequest;
import unnamed.PinnedAppsTimestamps;
import unnamed.PinnedAppsUris;
import unnamed.ProviderRequest;
import unnamed.RatingsResponse;
import unnamed.ReleasesTitleData;
import unnamed.Review;
import unnamed.ReviewsRequest;
import unnamed.ReviewsResponse;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;
import unnamed.TimedResult;

/** Each client writes a sync result, reads it back with its times, and reads nothing once stale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderClientsTest {
  /**
   * Acquired once per test instance and closed in close().
   */
  private final ContentProviderClient client = RuntimeEnvironment.getApplication()
      .getContentResolver().acquireContentProviderClient("com.google.android.apps.playconsole");
  private final GaiaUser user = new GaiaUser("g1", "user@example.com");
  private final PinnedAppRequest developer = new PinnedAppRequest(user, 42);
  private final AppRequest app = new AppRequest(developer, 7);

  @After
  public void close() {
    client.close();
  }

  /** Fetched at 100, stale after 200. */
  private static <T> ProviderRequest<T> fetched(T data) {
    // Every write uses these same two times, so the cutoffs 100/101 and 200/201 fall on either
    // side of them.
    return new ProviderRequest<>(data, new PinnedAppsTimestamps(100, 200));
  }

  /**
   * Each developer is named "developer " plus its id. Several tests write developer 42 before
   * writing rows under it.
   */
  private void writeDevelopers(long... ids) throws Exception {
    DeveloperAccountsResponse response = new DeveloperAccountsResponse();
    response.developers = new DeveloperEntry[ids.length];
    for (int i = 0; i < ids.length; i++) {
      response.developers[i] = new DeveloperEntry();
      response.developers[i].id = ids[i];
      response.developers[i].name = "developer " + ids[i];
    }
    new DeveloperProviderClient().write(client, user, fetched(response));
  }

  @Test
  public void developersAreReadInListOrderWhileRefreshedSinceTheCutoff() throws Exception {
    writeDevelopers(43, 42, 44);
    // The second write drops 44. The read then returns only 43 and 42, in that list order, so a
    // write replaces the earlier list.
    writeDevelopers(43, 42);
    TimedResult<DeveloperEntry[]> result =
        (TimedResult<DeveloperEntry[]>) new DeveloperProviderClient().read(client, user, 100);
    assertEquals(200, result.expiryTimeMillis);
    assertEquals(2, result.value.length);
    assertEquals(43, result.value[0].id);
    assertEquals("developer 42", result.value[1].name);
    assertSame(TimedResult.EMPTY, new DeveloperProviderClient().read(client, user, 101));
  }

  @Test
  public void managedAppIdsAreReadInListOrderUntilExpiry() throws Exception {
    writeDevelopers(42);
    ManagedAppIdsProviderClient managed = new ManagedAppIdsProviderClient();
    AppIdsResponse response = new AppIdsResponse();
    response.appIds = new long[] {9, 7, 8};
    managed.write(client, developer, fetched(response));
    response.appIds = new long[] {8, 9};
    response.numAppsNeedingAttention = 1;
    // The second write replaces both the id list and the attention count.
    managed.write(client, developer, fetched(response));
    TimedResult<ManagedAppIdsInfo> result =
        (TimedResult<ManagedAppIdsInfo>) managed.read(client, developer, 200);
    assertEquals(100, result.refreshTimeMillis);
    assertEquals(new LongArrayList(new long[] {8, 9}), new LongArrayList(result.value.appIds));
    assertEquals(1, result.value.numAppsNeedingAttention);
    assertSame(TimedResult.EMPTY, managed.read(client, developer, 201));
  }

  /**
   * Syncs and screens store the same new app rows at once: every write lands, none fails on the
   * row's key, and the titles keep the list's order.
   */
  @Test
  public void concurrentWritersOfTheSameRowsAllLand() throws Exception {
    writeDevelopers(42);
    AppIdsResponse response = new AppIdsResponse();
    // App ids 1 to 100, each with a title row carrying the same id.
    response.appIds = LongStream.rangeClosed(1, 100).toArray();
    List<ReleasesTitleData> titles = new ArrayList<>();
    for (long appId : response.appIds) {
      titles.add(new ReleasesTitleData());
      titles.get(titles.size() - 1).appId = appId;
    }
    Callable<Object> ids = () -> {
      new ManagedAppIdsProviderClient().write(client, developer, fetched(response));
      return null;
    };
    Callable<Object> title = () -> {
      new AppProviderClient().write(client, developer, fetched(titles));
      return null;
    };
    ExecutorService threads = Executors.newFixedThreadPool(3);
    // Two id writers and one title writer run at once on three threads. invokeAll waits for all of
    // them, and get() rethrows any writer's exception, so a failed write fails the test.
    for (Future<Object> done : threads.invokeAll(Arrays.asList(ids, ids, title))) {
      done.get();
    }
    threads.shutdown();
    try (Cursor rows = client.query(AppsUris.buildUri(user, 42), null,
        "refreshTime IS NOT NULL AND position = id - 1", null, null)) {
      assertEquals(100, rows.getCount());
    }
  }

  @Test
  public void appTitleIsReadWhileRefreshedSinceTheCutoff() throws Exception {
    ReleasesTitleData title = new ReleasesTitleData();
    title.appId = 7;
    title.title = "App";
    new AppProviderClient().write(client, developer, fetched(Arrays.asList(title)));
    TimedResult<ReleasesTitleData> result =
        (TimedResult<ReleasesTitleData>) new AppProviderClient().read(client, app, 100);
    assertEquals("App", result.value.title);
    assertEquals(200, result.expiryTimeMillis);
    assertSame(TimedResult.EMPTY, new AppProviderClient().read(client, app, 101));

    // Another developer account holding the same app gets its own row.
    PinnedAppRequest other = new PinnedAppRequest(user, 43);
    title.title = "Other";
    new AppProviderClient().write(client, other, fetched(Arrays.asList(title)));
    // Each read is keyed by its developer: 43 reads "Other" while 42 still reads "App".
    assertEquals("Other", ((TimedResult<ReleasesTitleData>)
        new AppProviderClient().read(client, new AppRequest(other, 7), 100)).value.title);
    assertEquals("App",
        ((TimedResult<ReleasesTitleData>) new AppProviderClient().read(client, app, 100)).value.title);
  }

  @Test
  public void pinnedAppsAreReplacedAndReadUntilExpiry() throws Exception {
    writeDevelopers(42);
    PinnedAppsProviderClient pinned = new PinnedAppsProviderClient();
    AppIdList list = new AppIdList();
    list.appIds = new long[] {5, 6};
    pinned.write(client, developer, fetched(list));
    list.appIds = new long[] {6, 7};
    pinned.write(client, developer, fetched(list));
    // Read at 200 finds the second list, {6, 7}, which replaced {5, 6}.
    TimedResult<LongCollection> result = (TimedResult<LongCollection>) pinned.read(client, developer, 200);
    assertEquals(100, result.refreshTimeMillis);
    assertEquals(new LongArrayList(new long[] {6, 7}), new LongArrayList(result.value));
    assertSame(TimedResult.EMPTY, pinned.read(client, developer, 201));
  }

  @Test
  public void notificationPrefsKeepTheirRefreshAndExpiryTimes() throws Exception {
    NotificationPrefsResponse response = new NotificationPrefsResponse();
    response.prefs = new NotificationPrefs();
    response.prefs.enabled = true;
    new NotificationPrefsProviderClient().write(client, developer, fetched(response));
    TimedResult<NotificationPrefs> result =
        (TimedResult<NotificationPrefs>) new NotificationPrefsProviderClient().read(client, developer, 0);
    assertEquals(true, result.value.enabled);
    assertEquals(100, result.refreshTimeMillis);
    assertEquals(200, result.expiryTimeMillis);
  }

  @Test
  public void reviewsAreReadNewestFirstUntilExpiry() throws Exception {
    ReviewsResponse response = new ReviewsResponse();
    // Modified times 1 and 2 put "new" first when read, since reviews come newest first.
    response.review = new Review[] {review("old", 1), review("new", 2)};
    ReviewsProviderClient reviews = new ReviewsProviderClient();
    reviews.write(client, app, fetched(response));
    ReviewsRequest request = new ReviewsRequest(app, 0);
    TimedResult<Review[]> result = (TimedResult<Review[]>) reviews.read(client, request, 199);
    assertEquals(100, result.refreshTimeMillis);
    assertEquals("new", result.value[0].reviewId);
    assertEquals(2, result.value.length);
    // The same app with a request built from 1 instead of 0 has nothing cached.
    assertSame(TimedResult.EMPTY, reviews.read(client, new ReviewsRequest(app, 1), 0));
    // Reviews read at 199 but not at the expiry of 200, a bound one tighter than the expiry check
    // in the other clients.
    assertSame(TimedResult.EMPTY, reviews.read(client, request, 200));
    // The stale rows went with that read.
    assertSame(TimedResult.EMPTY, reviews.read(client, request, 0));
  }

  /**
   * Only the id and modified time vary between reviews. The version and empty user comment are the
   * same for each.
   */
  private static Review review(String id, long modified) {
    Review review = new Review();
    review.reviewId = id;
    review.versionId = 7;
    review.lastModifiedTimeMillis = modified;
    review.userComment = new Review.Comment();
    return review;
  }

  @Test
  public void eachMessageIsCachedUnderItsOwnRequest() throws Exception {
    RatingsResponse ratings = new RatingsResponse();
    ratings.averageRating = 4.5;
    AppState state = new AppState();
    state.state = 2;
    // Each case is a client, its request key and a message. The two crash cases and the two stats
    // cases differ only in request fields, so reading under the wrong key would return the other
    // case's bytes.
    Object[][] cases = {
      {new RatingsProviderClient(), app, ratings},
      {new AppReleasesProviderClient(), app, releases("1.0")},
      {new AppStateProviderClient(), app, state},
      {new CrashesProviderClient(), new ErrorClustersRequest(app, 0, true, "", 0, 0), clusters(3)},
      {new CrashesProviderClient(), new ErrorClustersRequest(app, 1, false, "", 0, 0), clusters(4)},
      {new ErrorClusterStatsProviderClient(), new ErrorClusterStatsRequest(app, "", 0, 5, 1), stats("c")},
      {new ErrorClusterStatsProviderClient(), new ErrorClusterStatsRequest(app, "", 0, 6, 1), stats("d")},
      {new StatsSeriesProviderClient(), new StatsRequest(app, 0, new long[] {1, 2}, 1), series(8)},
      {new StatsTableProviderClient(), new StatsRequest(app, 1, new long[] {1, 2}, 1), table(9)},
    };
    // Everything is written before anything is read, so a key that two cases shared would let the
    // later write overwrite the earlier one.
    for (Object[] c : cases) {
      ((ProviderWriter) c[0]).write(client, c[1], fetched(c[2]));
    }
    for (Object[] c : cases) {
      TimedResult<MessageNano> result = (TimedResult<MessageNano>) ((ProviderReader) c[0]).read(client, c[1], 200);
      // The messages are compared by their serialized bytes.
      assertArrayEquals(MessageNano.toByteArray((MessageNano) c[2]), MessageNano.toByteArray(result.value));
      assertEquals(100, result.refreshTimeMillis);
      assertEquals(200, result.expiryTimeMillis);
      assertSame(TimedResult.EMPTY, ((ProviderReader) c[0]).read(client, c[1], 201));
    }
  }

  private static AppReleasesResponse releases(String version) {
    AppReleasesResponse response = new AppReleasesResponse();
    response.releases = new AppReleasesResponse.Release[] {new AppReleasesResponse.Release()};
    response.releases[0].versionName = version;
    return response;
  }

  /**
   * Each builder sets one field from its argument, which keeps the cases' bytes distinct.
   */
  private static ErrorClustersResponse clusters(long count) {
    ErrorClustersResponse response = new ErrorClustersResponse();
    response.clusters = new ErrorClustersResponse.Cluster[] {new ErrorClustersResponse.Cluster()};
    response.clusters[0].count = count;
    return response;
  }

  private static ErrorClusterStatsResponse stats(String cluster) {
    ErrorClusterStatsResponse response = new ErrorClusterStatsResponse();
    response.stats = new ErrorClusterStatsResponse.Stat[] {new ErrorClusterStatsResponse.Stat()};
    response.stats[0].clusterId = cluster;
    return response;
  }

  private static GetStatsSeriesMobileResponse series(long duration) {
    GetStatsSeriesMobileResponse response = new GetStatsSeriesMobileResponse();
    GetStatsSeriesMobileResponse.Series2 series = new GetStatsSeriesMobileResponse.Series2();
    series.durationMs = duration;
    response.series = new GetStatsSeriesMobileResponse.Series2[] {series};
    return response;
  }

  private static StatsTableResponse table(long value) {
    StatsTableResponse response = new StatsTableResponse();
    response.rows = new StatsTableResponse.Row[] {new StatsTableResponse.Row()};
    response.rows[0].value = value;
    return response;
  }

  @Test
  public void continuationTokenIsReadBack() throws Exception {
    ReviewsContinuationTokenProviderClient tokens = new ReviewsContinuationTokenProviderClient();
    // Nothing is present before the write. The token is written without timestamps and reads back
    // at cutoff 0.
    assertFalse(((TimedResult) tokens.read(client, app, 0)).isPresent());
    tokens.write(client, app, "page-2");
    assertEquals("page-2", ((TimedResult) tokens.read(client, app, 0)).value);
  }

  @Test
  public void pinningStoresThePinAndRefusesPastTheMaximum() throws Exception {
    PinnedHelperImpl helper = new PinnedHelperImpl(client,
        new Flags(RuntimeEnvironment.getApplication().getContentResolver()));
    // App 1 is pinned twice, once here and again in the loop, yet ten pins result, so pinning an
    // already pinned app adds no row.
    helper.setPinned(user, 42, 1, true).await();
    for (long appId = 1; appId <= 10; appId++) {
      helper.setPinned(user, 42, appId, true).await();
    }
    assertEquals(10, pins());
    // With the flags read from the resolver, the eleventh distinct pin fails with
    // IllegalStateException, and unpinning one then leaves nine.
    assertThrows(IllegalStateException.class, () -> helper.setPinned(user, 42, 11, true).await());
    helper.setPinned(user, 42, 10, false).await();
    assertEquals(9, pins());
  }

  private int pins() throws Exception {
    // Counts the pinned-app rows for the user's id and developer 42.
    try (Cursor cursor = client.query(PinnedAppsUris.newPinnedAppsUri(user.id, 42), null, null, null, null)) {
      return cursor.getCount();
    }
  }
}
