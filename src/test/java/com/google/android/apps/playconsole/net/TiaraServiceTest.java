/*
 * Tests TiaraService's remote calls against an ApiServer that Device starts fresh for each test,
 * with tokens taken from AccountManager through CachingTokenFetcher and AuthApi, and the manager
 * replaced by the TokenMintingAccountManager shadow. setUp adds the developer account before the
 * service asks for its token, and tearDown stops the server. Each call's Single is resolved by
 * value(), which also checks the result's timestamps, or by assertError, which checks the
 * failure's class. The tests cover the data each call returns, writes that are read back, a
 * rejected token being invalidated and retried once, a failed token fetch being tried again, and
 * server failures arriving as typed errors.
 */
package com.google.android.apps.playconsole.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.auth.CachingTokenFetcher;
import com.google.android.apps.playconsole.google.AuthApi;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import rx.Single;
import tiara.ApiServer;
import unnamed.AccessDeniedError;
import unnamed.AccountUtils;
import unnamed.ApiClient;
import unnamed.AppRequest;
import unnamed.AppRequestBatch;
import unnamed.ErrorClustersRequest;
import unnamed.ErrorClusterStatsRequest;
import unnamed.GaiaUser;
import unnamed.InvalidTokenError;
import unnamed.NetworkError;
import unnamed.NotFoundError;
import unnamed.NotificationPrefs;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;
import unnamed.RateLimitError;
import unnamed.ReleasesTitleData;
import unnamed.ReplyRequest;
import unnamed.Review;
import unnamed.ReviewsResponse;
import unnamed.ServiceUnavailableError;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;
import unnamed.UnsupportedError;
import unnamed.UpdatePinnedAppsRequest;

/** Each remote call through TiaraService against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TiaraServiceTest.TokenMintingAccountManager.class)
public class TiaraServiceTest {
  /**
   * Milliseconds in one day (24 × 60 × 60 × 1000 = 86,400,000), used to build stats windows and
   * release or cluster cutoffs relative to now.
   */
  static final long DAY = 86_400_000L;

  /** The host's sign-in service, which hands out the account's token again once one is invalidated. */
  @Implements(AccountManager.class)
  public static class TokenMintingAccountManager extends ShadowAccountManager {
    /** How many token requests fail next, as the sign-in service's do without a network. */
    static int failures;

    /**
     * While failures is positive, each call uses one up and throws, so setting it to 1 fails
     * exactly the next token fetch. The field is static, so a test that sets it must let a call
     * consume it.
     */
    @Implementation
    protected String blockingGetAuthToken(Account account, String type, boolean notify) {
      if (failures > 0) {
        failures--;
        throw new IllegalStateException("No network");
      }
      // Returns the token the shadow holds. When none is held, as right after the service
      // invalidates a rejected one, it makes a new "token-" plus account name, so a retried call
      // has a token to send.
      String token = super.blockingGetAuthToken(account, type, notify);
      return token != null ? token : "token-" + account.name;
    }
  }

  ApiServer server;
  TiaraService service;
  GaiaUser user = new GaiaUser("1", "developer@example.com");
  /**
   * Developer account 501 of the user, and below it app 7001, which most single-app calls in these
   * tests ask about.
   */
  PinnedAppRequest acme = new PinnedAppRequest(user, 501);
  AppRequest weather = new AppRequest(acme, 7001);

  @Before
  public void setUp() throws Exception {
    Device.addAccount(user.name);
    server = Device.startServer();
    // The service takes tokens through a caching fetcher and sends requests through an ApiClient,
    // both built on the Robolectric application.
    service = new TiaraService(new CachingTokenFetcher(new AuthApi(RuntimeEnvironment.getApplication())),
        ApiClient.create(RuntimeEnvironment.getApplication()));
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Blocks until the Single emits, checks that the data expires strictly after it is due for
   * refresh, and unwraps it. A failed call surfaces as an exception thrown from
   * toBlocking().value().
   */
  static <T> T value(Single<ProviderRequest<T>> single) {
    ProviderRequest<T> request = single.toBlocking().value();
    assertTrue(request.timestamps.expiryTimeMillis > request.timestamps.refreshTimeMillis);
    return request.data;
  }

  @Test
  public void callsAnswerWhatTheServerHoldsForTheRequest() {
    assertEquals(2, value(service.getDeveloperAccounts(user)).developers.length);
    // The ids come back in the order the server holds them (7003, 7001, 7002), not sorted.
    assertArrayEquals(new long[] {7003, 7001, 7002}, value(service.getAppIds(acme)).appIds);
    // The titles follow the batch's order, so 7002 comes first and 7001 second.
    List<ReleasesTitleData> titles = value(service.getApps(new AppRequestBatch(acme, new long[] {7002, 7001})));
    assertEquals("Pocket Notes", titles.get(0).title);
    assertEquals(7001, titles.get(1).appId);
    assertEquals(4, value(service.getAppStates(new AppRequestBatch(acme, new long[] {7003}))).get(0).state);
    assertEquals(4.53, value(service.getRatings(weather)).averageRating, 0.01);

    long now = System.currentTimeMillis();
    // The window runs from six days ago to now. Counting both ends gives seven daily points, and
    // the last one (index 6) holds 201.
    StatsRequest installs = new StatsRequest(weather, 0, new long[] {now - 6 * DAY, now}, 1);
    GetStatsSeriesMobileResponse series = value(service.getStatsSeries(installs));
    assertEquals(7, series.series[0].points.length);
    assertEquals(201, series.series[0].points[6].value, 0);
    StatsTableResponse.Row row = value(service.getStatistics(installs)).rows[0];
    // Label and value are joined so a single assertion checks both.
    assertEquals("installs:1219", row.label + ":" + row.value);

    // No page token and a page size of 2 give w1 and w2, plus the token "2" for the next page.
    ReviewsResponse page = value(service.getReviewsPage(weather, null, 2));
    assertEquals("w1 w2 2", page.review[0].reviewId + " " + page.review[1].reviewId + " " + page.nextPageToken);
    page = value(service.getReviewsPage(weather, page.nextPageToken, 2));
    // The second page holds w3 and adds no further token to the string.
    assertEquals("w3", page.review[0].reviewId + page.nextPageToken);
    assertEquals("Fixed in 2.1, thanks for the report!", value(service.getReviews(weather, "w2")).review[0].developerComment.text);

    assertEquals(2, value(service.getAppReleases(weather, now - 7 * DAY)).releases.length);
    assertEquals("c1", value(service.getErrorClusters(new ErrorClustersRequest(weather, 0, true, "", 0, 0), now - 7 * DAY)).clusters[0].id);
    assertEquals(7, value(service.getErrorClusterStats(new ErrorClusterStatsRequest(weather, "Radar", 0, now, 1))).stats[0].points.length);
    // App 0 reads the developer-wide prefs. An empty NotificationPrefs reads without changing
    // them, as the pins test shows.
    assertArrayEquals(new int[] {1, 2}, value(service.getNotificationPrefs(user, 501, new NotificationPrefs(), 0)).prefs.reviewStars);
  }

  @Test
  public void replyIsStoredAndReadBack() {
    ReplyRequest reply = new ReplyRequest();
    reply.appId = 7001;
    reply.reviewId = "w1";
    reply.text = "Thank you!";
    // The reply comes back as a review whose replyToReviewId is "reply-" plus the review id.
    assertEquals("reply-w1", value(service.replyToReview(acme, reply)).review.replyToReviewId);
    Review review = value(service.getReviews(weather, "w1")).review[0];
    assertEquals("Thank you!", review.developerComment.text);
  }

  @Test
  public void pinsAndNotificationPrefsAreStored() {
    UpdatePinnedAppsRequest pins = new UpdatePinnedAppsRequest();
    pins.addedAppIds = new long[] {7001};
    pins.removedAppIds = new long[] {7002};
    // The response lists the pins after the change, which leaves only 7001.
    assertArrayEquals(new long[] {7001}, value(service.updatePinnedApps(acme, pins)).appIds);
    NotificationPrefs prefs = new NotificationPrefs();
    prefs.reviewStars = new int[] {1};
    // Non-empty prefs for app 7001 are stored. The result is not needed here.
    value(service.getNotificationPrefs(user, 501, prefs, 7001));
    assertArrayEquals(new int[] {1}, value(service.getNotificationPrefs(user, 501, new NotificationPrefs(), 7001)).prefs.reviewStars);
    // App 7001 now reads {1}, while the developer-wide prefs stay {1, 2}, so the write reached
    // only that app.
    assertArrayEquals(new int[] {1, 2}, value(service.getNotificationPrefs(user, 501, new NotificationPrefs(), 0)).prefs.reviewStars);
  }

  @Test
  public void rejectedTokenIsInvalidatedAndTheCallRetriedOnce() {
    AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
    Account account = AccountUtils.accountOf(user);
    // Caches a token that the server rejects, so the first request fails on it.
    accounts.setAuthToken(account, AuthApi.TOKEN_TYPE, "expired");
    assertEquals(2, value(service.getDeveloperAccounts(user)).developers.length);
    assertNull(accounts.peekAuthToken(account, AuthApi.TOKEN_TYPE));
    // Two calls reached the server: the rejected one, and the retry with the newly made token.
    assertEquals(2, server.calls);

    Device.addAccount("stranger@example.com");
    assertError(InvalidTokenError.class, service.getDeveloperAccounts(new GaiaUser("2", "stranger@example.com")));
    // This account's tokens are rejected on both tries. Only two more server calls are made, so
    // the service retries once and then reports InvalidTokenError.
    assertEquals(4, server.calls);
  }

  @Test
  public void failedTokenRequestIsMadeAgainOnTheNextCall() {
    // Only the next token fetch throws. The following call succeeds, so the failure was not cached
    // in place of a token.
    TokenMintingAccountManager.failures = 1;
    try {
      service.getDeveloperAccounts(user).toBlocking().value();
      fail("No token error");
    } catch (RuntimeException expected) {
    }
    assertEquals(2, value(service.getDeveloperAccounts(user)).developers.length);
  }

  @Test
  public void failuresComeBackAsTypedErrors() {
    assertError(NotFoundError.class, service.getRatings(new AppRequest(acme, 9999)));
    // This request's fields lead the server to answer that it is unsupported.
    assertError(UnsupportedError.class, service.getStatsSeries(new StatsRequest(weather, 0, new long[] {0, 1}, 0)));
    Device.addAccount("tester@example.com");
    PinnedAppRequest lab = new PinnedAppRequest(new GaiaUser("3", "tester@example.com"), 502);
    // The tester account is denied developer 502's apps.
    assertError(AccessDeniedError.class, service.getAppIds(lab));
    service.getAppIds(lab).onErrorReturn(error -> null).toBlocking().value();
    // Two more calls on the same request have their errors swallowed. The fourth call for it is
    // then rate limited.
    service.getAppIds(lab).onErrorReturn(error -> null).toBlocking().value();
    assertError(RateLimitError.class, service.getAppIds(lab));
    server.available = false;
    // A server marked unavailable gives ServiceUnavailableError, and a stopped one gives
    // NetworkError.
    assertError(ServiceUnavailableError.class, service.getAppIds(acme));
    server.stop();
    assertError(NetworkError.class, service.getAppIds(acme));
  }

  /**
   * toBlocking() rethrows a failure as a RuntimeException that may wrap it, so the cause's class
   * is compared when there is one. The match must be the exact class, not a subclass. fail()
   * throws an AssertionError, which this catch does not take.
   */
  static void assertError(Class<? extends Throwable> type, Single<?> single) {
    try {
      single.toBlocking().value();
      fail("No " + type.getSimpleName());
    } catch (RuntimeException e) {
      Throwable cause = e.getCause() != null ? e.getCause() : e;
      assertEquals(type, cause.getClass());
    }
  }
}
