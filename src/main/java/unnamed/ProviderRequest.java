/*
 * Pairs a payload with its refresh and expiry times. Each static function takes a ServerResponse,
 * picks one of its fields as the payload and copies the response's two times beside it. sortBy
 * then changes the payload while keeping those times, so later steps still know when the data goes
 * stale.
 */
package unnamed;

import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import rx.functions.Func1;

/** The payload of one server answer, with the times it was fetched and goes stale. */
public final class ProviderRequest<T> {
  /**
   * Each of these built through of differs only in which ServerResponse field it reads.
   */
  public static final Func1<ServerResponse, ProviderRequest<DeveloperAccountsResponse>> DEVELOPER_ACCOUNTS = of(response -> response.developerAccounts);
  public static final Func1<ServerResponse, ProviderRequest<AppIdsResponse>> APP_IDS = of(response -> response.appIds);
  public static final Func1<ServerResponse, ProviderRequest<AppIdList>> PINNED_APPS = of(response -> response.pinnedApps);
  public static final Func1<ServerResponse, ProviderRequest<ReleasesTitleList>> APP_LIST = of(response -> response.apps);
  public static final Func1<ServerResponse, ProviderRequest<AppStateList>> APP_STATES = of(response -> response.appStates);
  public static final Func1<ServerResponse, ProviderRequest<AppReleasesResponse>> APP_RELEASES = of(response -> response.appReleases);
  public static final Func1<ServerResponse, ProviderRequest<RatingsResponse>> RATINGS = of(response -> response.ratings);
  public static final Func1<ServerResponse, ProviderRequest<GetStatsSeriesMobileResponse>> STATS_SERIES = of(response -> response.statsSeries);
  public static final Func1<ServerResponse, ProviderRequest<StatsTableResponse>> STATS_TABLE = of(response -> response.statsTable);
  public static final Func1<ServerResponse, ProviderRequest<ReviewsResponse>> REVIEWS = of(response -> response.reviews);
  public static final Func1<ServerResponse, ProviderRequest<ReplyResponse>> REPLY = of(response -> response.reply);
  public static final Func1<ServerResponse, ProviderRequest<ErrorClustersResponse>> ERROR_CLUSTERS = of(response -> response.errorClusters);
  public static final Func1<ServerResponse, ProviderRequest<ErrorClusterStatsResponse>> ERROR_CLUSTER_STATS = of(response -> response.errorClusterStats);
  public static final Func1<ServerResponse, ProviderRequest<NotificationPrefsResponse>> NOTIFICATION_PREFS = of(response -> response.notificationPrefs);
  public static final Func1<ServerResponse, ProviderRequest<ListingExperimentsResponse>> LISTING_EXPERIMENTS = of(response -> response.listingExperiments);
  public static final Func1<ServerResponse, ProviderRequest<OrdersResponse>> ORDERS = of(response -> response.orders);

  public final T data;
  /**
   * Refresh and expiry times in epoch milliseconds, as ServerResponse gave them.
   */
  public final PinnedAppsTimestamps timestamps;

  public ProviderRequest(T data, PinnedAppsTimestamps timestamps) {
    this.data = data;
    this.timestamps = timestamps;
  }

  /**
   * The times are read from the whole response, not from the payload, so every payload of one
   * response shares them.
   */
  private static <T> Func1<ServerResponse, ProviderRequest<T>> of(Func1<ServerResponse, T> payload) {
    return response -> new ProviderRequest<>(payload.call(response),
        new PinnedAppsTimestamps(response.refreshTimeMillis, response.expiryTimeMillis));
  }

  /** Turns the payload into another, keeping the times. */
  public static <A, B> Func1<ProviderRequest<A>, ProviderRequest<B>> sortBy(Func1<A, B> function) {
    // A request with data 5 and times (100, 200), given a function that doubles, becomes data 10
    // with the same times object.
    return request -> new ProviderRequest<>(function.call(request.data), request.timestamps);
  }
}
