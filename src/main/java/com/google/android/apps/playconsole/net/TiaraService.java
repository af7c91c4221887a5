package com.google.android.apps.playconsole.net;

import com.google.android.apps.playconsole.auth.TokenFetcher;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

import unnamed.AccessDeniedError;
import unnamed.GaiaUser;
import unnamed.ApiClient;
import unnamed.AppIdList;
import unnamed.AppIdsResponse;
import unnamed.AppIdsSource;
import unnamed.AppReleasesResponse;
import unnamed.AppRequest;
import unnamed.AppRequestBatch;
import unnamed.DeveloperAccountsResponse;
import unnamed.ErrorClusterStatsRequest;
import unnamed.ErrorClusterStatsResponse;
import unnamed.ErrorClustersRequest;
import unnamed.ErrorClustersResponse;
import unnamed.InvalidTokenError;
import unnamed.LoggerFactory;
import unnamed.NetworkError;
import unnamed.NotFoundError;
import unnamed.NotificationPrefs;
import unnamed.NotificationPrefsResponse;
import unnamed.PinnedAppRequest;
import unnamed.UpdatePinnedAppsRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderRequestBase;
import unnamed.RateLimitError;
import unnamed.ListingExperimentsResponse;
import unnamed.OrdersResponse;
import unnamed.RatingsResponse;
import unnamed.ReleasesTitleData;
import unnamed.ReplyRequest;
import unnamed.ReplyResponse;
import unnamed.ReviewsResponse;
import unnamed.ServerError;
import unnamed.ServerResponse;
import unnamed.ServiceUnavailableError;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;
import unnamed.TiaraError;
import unnamed.TimestampSource;
import unnamed.UnsupportedError;

/**
 * Adapts each remote-service interface to an ApiClient call. Every call gets a bearer header from
 * TokenFetcher, server failures become typed errors, and a rejected token leads to one retry after
 * it is invalidated.
 */
public final class TiaraService implements RemoteAppIdsService, RemoteAppService, RemoteDeveloperAccountsService, RemoteErrorClusterStatsService, RemoteErrorClustersService, RemoteGetAppReleasesService, RemoteGetAppStateService, RemoteGetRatingsService, RemoteGetReviewsService, RemoteGetStatisticsService, RemoteNotificationPrefsService, RemoteReplyToReviewService, RemoteUpdatePinnedAppsService {
    static final LoggerFactory.Logger log = LoggerFactory.getLogger(TiaraService.class);
    /**
     * Built once in the constructor and shared by all developer-account requests, since it
     * captures nothing per call.
     */
    private final Func1<String, ServerResponse> developerAccountsFetcher;
    final ApiClient apiClient;
    final TokenFetcher tokenFetcher;

    /**
     * f receives the complete header value, not the raw token. It runs inside a Callable, so
     * anything f throws surfaces from call().
     */
    static Single<ServerResponse> fetchWithBearer(final String token, final Func1<String, ServerResponse> f) {
        return Single.fromCallable(new Callable<ServerResponse>() {
            @Override // java.util.concurrent.Callable
            public final ServerResponse call() throws Exception {
                return (ServerResponse) f.call(TiaraService.bearerHeader(token));
            }
        });
    }

    /**
     * Token "abc" gives "Bearer abc". A null token becomes "Bearer null" through String.valueOf,
     * and an empty one gives "Bearer " with its trailing space.
     */
    static String bearerHeader(String token) {
        String prefix = "Bearer ";
        String value = String.valueOf(token);
        return value.length() != 0 ? prefix.concat(value) : new String("Bearer ");
    }

    /**
     * Maps a failed call to one typed error. token is the one that was sent, so InvalidTokenError
     * can name it for invalidation. request and timeoutMillis only feed RateLimitError.
     * fetchWithRequest passes the request timestamp as timeoutMillis, and account-only calls pass
     * 0.
     */
    static Func1<Throwable, Observable<ServerResponse>> errorToObservable(final String token, final GaiaUser request, final long timeoutMillis) {
        return new Func1<Throwable, Observable<ServerResponse>>() {
            private Observable<ServerResponse> handle(Throwable cause) {
                if (cause instanceof RetrofitError) {
                    RetrofitError error = (RetrofitError) cause;
                    // Network failures are checked first because they carry no HTTP response to
                    // inspect.
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {
                        return Observable.error(new NetworkError(error.getMessage()));
                    }
                    Response errorResponse = error.getResponse();
                    if (errorResponse != null) {
                        String mime = errorResponse.getBody().mimeType();
                        // Only protobuf bodies can be decoded as ServerResponse. Any other type is
                        // reported without trying to parse it.
                        if (!"application/protobuf".equals(mime)) {
                            TiaraService.log.atLevel(6);
                            Object[] details = {"Server sent non-proto encoded data", mime};
                            return Observable.error(new TiaraError("Server sent non-proto encoded data", cause));
                        }
                        try {
                            ServerError tiaraError = ((ServerResponse) error.getBodyAs(ServerResponse.class)).error;
                            // Codes 1 to 6 each map to their own error type. Any other code,
                            // including 0, falls through to a generic TiaraError.
                            int code = tiaraError.code;
                            if (code == 1) {
                                return Observable.error(new InvalidTokenError(token));
                            }
                            if (code == 2) {
                                return Observable.error(new NotFoundError());
                            }
                            if (code == 3) {
                                return Observable.error(new AccessDeniedError());
                            }
                            if (code == 4) {
                                return Observable.error(new RateLimitError(request, timeoutMillis));
                            }
                            if (code == 5) {
                                return Observable.error(new ServiceUnavailableError());
                            }
                            if (code == 6) {
                                return Observable.error(new UnsupportedError());
                            }
                            TiaraService.log.atLevel(6);
                            Object[] details = {"Generic error response", tiaraError};
                            return Observable.error(new TiaraError("Generic error response"));
                        } catch (RuntimeException e) {
                            TiaraService.log.atLevel(6).log(e, true);
                            return Observable.error(new TiaraError("Unable to parse server error response body as a proto."));
                        }
                    } else {
                        TiaraService.log.atLevel(6).log(cause, true);
                        return Observable.error(new TiaraError("Null error response from Tiara"));
                    }
                } else {
                    TiaraService.log.atLevel(6).log(cause, true);
                    return Observable.error(cause);
                }
            }

            @Override // rx.functions.Func1
            public final Observable<ServerResponse> call(Throwable throwable) {
                return handle(throwable);
            }
        };
    }

    public TiaraService(TokenFetcher tokenFetcher, ApiClient apiClient) {
        this.developerAccountsFetcher = new Func1<String, ServerResponse>() {
            @Override // rx.functions.Func1
            public final ServerResponse call(String authHeader) {
                return TiaraService.this.apiClient.fetchDeveloperAccounts(authHeader);
            }
        };
        this.tokenFetcher = tokenFetcher;
        this.apiClient = apiClient;
    }

    @Override
    public final Single<ProviderRequest<DeveloperAccountsResponse>> getDeveloperAccounts(GaiaUser request) {
        // Account-only request, so 0 is passed where fetchWithRequest would pass the request
        // timestamp.
        return fetchWithTokenRetry(request, 0L, this.developerAccountsFetcher).map(ProviderRequest.DEVELOPER_ACCOUNTS);
    }

    @Override
    public final Single<ProviderRequest<AppIdList>> updatePinnedApps(PinnedAppRequest request, UpdatePinnedAppsRequest body) {
        // appId is read now. The account and timestamp reach the call through fetchWithRequest.
        long appId = request.accountId;
        return fetchWithRequest(request, new TiaraService$17(this, appId, body)).map(ProviderRequest.PINNED_APPS);
    }

    @Override
    public final <K extends ProviderRequestBase & TimestampSource & AppIdsSource> Single<ProviderRequest<List<ReleasesTitleData>>> getApps(K request) {
        Single single = fetchWithRequest(request, new TiaraService$19(this, request)).map(ProviderRequest.APP_LIST);
        // The response is reordered to follow the requested ids, so list positions match
        // request.getIds().
        long[] ids = request.getIds();
        return single.map(ProviderRequest.sortBy(new TiaraService$18(ids)));
    }

    @Override
    public final Single<ProviderRequest<ErrorClustersResponse>> getErrorClusters(ErrorClustersRequest request, final long timeoutMillis) {
        // Always asks for stats (true) with no limit (null). timeoutMillis goes to the server
        // call, while the request timestamp goes only to token handling and RateLimitError.
        return fetchWithRequest(request, new TiaraService$20(this, request, timeoutMillis, true, null)).map(ProviderRequest.ERROR_CLUSTERS);
    }

    @Override
    public final Single<ProviderRequest<ErrorClusterStatsResponse>> getErrorClusterStats(ErrorClusterStatsRequest request) {
        return fetchWithRequest(request, new TiaraService$21(this, request)).map(ProviderRequest.ERROR_CLUSTER_STATS);
    }

    @Override
    public final Single<ProviderRequest<RatingsResponse>> getRatings(AppRequest request) {
        return fetchWithRequest(request, new TiaraService$2(this, request)).map(ProviderRequest.RATINGS);
    }

    @Override
    public final Single<ProviderRequest<GetStatsSeriesMobileResponse>> getStatsSeries(StatsRequest request) {
        return fetchWithRequest(request, new TiaraService$3(this, request)).map(ProviderRequest.STATS_SERIES);
    }

    @Override
    public final Single<ProviderRequest<StatsTableResponse>> getStatistics(StatsRequest request) {
        return fetchWithRequest(request, new TiaraService$4(this, request)).map(ProviderRequest.STATS_TABLE);
    }

    @Override
    public final Single<ProviderRequest<ReviewsResponse>> getReviewsPage(AppRequest request, String language, int page) {
        return fetchWithRequest(request, new TiaraService$5(this, request, language, page)).map(ProviderRequest.REVIEWS);
    }

    @Override
    public final Single<ProviderRequest<ReviewsResponse>> getReviews(AppRequest request, String id) {
        return fetchWithRequest(request, new TiaraService$6(this, request, id)).map(ProviderRequest.REVIEWS);
    }

    @Override
    public final Single<ProviderRequest<ReplyResponse>> replyToReview(PinnedAppRequest request, ReplyRequest body) {
        long appId = request.accountId;
        return fetchWithRequest(request, new TiaraService$7(this, appId, body)).map(ProviderRequest.REPLY);
    }

    @Override
    public final Single<ProviderRequest<List<AppState>>> getAppStates(AppRequestBatch request) {
        Single single = fetchWithRequest(request, new TiaraService$9(this, request)).map(ProviderRequest.APP_STATES);
        // States come back in the order of request.appIds, the same array sent to the server.
        long[] ids = request.appIds;
        return single.map(ProviderRequest.sortBy(new TiaraService$8(ids)));
    }

    @Override
    public final Single<ProviderRequest<NotificationPrefsResponse>> getNotificationPrefs(GaiaUser request, final long lastVersionCode, final NotificationPrefs pinnedApps, final long numVersions) {
        // Account-only request like getDeveloperAccounts, so 0 is passed as the timestamp.
        return fetchWithTokenRetry(request, 0L, new TiaraService$10(this, lastVersionCode, numVersions, pinnedApps)).map(ProviderRequest.NOTIFICATION_PREFS);
    }

    @Override
    public final Single<ProviderRequest<AppIdsResponse>> getAppIds(PinnedAppRequest request) {
        long appId = request.accountId;
        return fetchWithRequest(request, new TiaraService$11(this, appId)).map(ProviderRequest.APP_IDS);
    }

    @Override
    public final Single<ProviderRequest<AppReleasesResponse>> getAppReleases(AppRequest request, final long timeoutMillis) {
        return fetchWithRequest(request, new TiaraService$13(this, request, timeoutMillis)).map(ProviderRequest.APP_RELEASES);
    }

    public final Single<ProviderRequest<ListingExperimentsResponse>> getListingExperiments(AppRequest request) {
        return fetchWithRequest(request, authHeader -> apiClient.fetchListingExperiments(authHeader, request.appId, request.accountId)).map(ProviderRequest.LISTING_EXPERIMENTS);
    }

    /** Ends the experiment, applying the named variant, or keeping the current listing when the name is empty. */
    public final Single<ProviderRequest<ListingExperimentsResponse>> endListingExperiment(AppRequest request, String experimentId, String variantName) {
        return fetchWithRequest(request, authHeader -> apiClient.endListingExperiment(authHeader, request.appId, request.accountId, experimentId, variantName)).map(ProviderRequest.LISTING_EXPERIMENTS);
    }

    public final Single<ProviderRequest<OrdersResponse>> getOrders(AppRequest request) {
        return fetchWithRequest(request, authHeader -> apiClient.fetchOrders(authHeader, request.appId, request.accountId)).map(ProviderRequest.ORDERS);
    }

    /**
     * Every request type funnels through here, so its account selects the token and its timestamp
     * reaches RateLimitError.
     */
    private <K extends ProviderRequestBase & TimestampSource> Single<ServerResponse> fetchWithRequest(K request, Func1<String, ServerResponse> mapper) {
        return fetchWithTokenRetry(request.getAccount(), request.getTimestamp(), mapper);
    }

    // Runs the call with a fetched token; a rejected token is invalidated and the call is retried once.
    private Single<ServerResponse> fetchWithTokenRetry(final GaiaUser request, final long timeoutMillis, final Func1<String, ServerResponse> mapper) {
        // The mapper, account and timestamp travel into TiaraService$1, which builds the header
        // and the error mapping per token.
        Single<ServerResponse> single = this.tokenFetcher.fetchToken(request).flatMap(new TiaraService$1(mapper, request, timeoutMillis));
        TiaraService$14 retryDecision = new TiaraService$14(this, request);
        // The retry decision invalidates the token before it returns true, so invalidation is
        // finished before the retry begins.
        return single.retry(retryDecision);
    }
}
