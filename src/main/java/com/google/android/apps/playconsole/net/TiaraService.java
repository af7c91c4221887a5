/*
 * Wraps each remote console API call in an RxJava Single that fetches a token for the account,
 * turns it into a bearer header and passes that header to one ApiClient method through a small
 * Func1 holding that call's arguments. Every public method goes through fetchWithRequest or
 * straight to fetchWithTokenRetry. There the token is flat-mapped into TokenToServerCall, which
 * runs the call and turns Retrofit failures into typed errors, and RetryAfterInvalidToken decides
 * whether to resubscribe. The raw ServerResponse is then mapped by a ProviderRequest function, and
 * the app list and app state results are also reordered to follow the requested ids.
 */
package com.google.android.apps.playconsole.net;

import com.google.android.apps.playconsole.auth.TokenFetcher;
import com.google.android.libraries.social.images.LegacyDownloader;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

import unnamed.AccessDeniedError;
import unnamed.GaiaUser;
import unnamed.ApiClient;
import unnamed.AppIdList;
import unnamed.AppIdsResponse;
import unnamed.AppIdsSource;
import unnamed.AppReleasesResponse;
import unnamed.AppRequest;
import unnamed.AppRequestBatch;
import unnamed.AppStateList;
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
import unnamed.ReleasesTitleList;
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
 * Exposes thirteen remote service interfaces from one object. The only per-call state lives in the
 * short-lived Func1 objects built for each request, and all of them share the two final
 * collaborators below.
 */
public final class TiaraService implements RemoteAppIdsService, RemoteAppService, RemoteDeveloperAccountsService, RemoteErrorClusterStatsService, RemoteErrorClustersService, RemoteGetAppReleasesService, RemoteGetAppStateService, RemoteGetRatingsService, RemoteGetReviewsService, RemoteGetStatisticsService, RemoteNotificationPrefsService, RemoteReplyToReviewService, RemoteUpdatePinnedAppsService {
    /**
     * Static so that the static error mapper built by errorToObservable can log without a service
     * instance.
     */
    static final LoggerFactory.Logger log = LoggerFactory.getLogger(TiaraService.class);
    /**
     * Built once in the constructor because fetching developer accounts needs nothing but the auth
     * header, unlike the other calls, which capture request fields.
     */
    private final Func1<String, ServerResponse> developerAccountsFetcher;
    /**
     * Package-private so the nested static call classes can reach it through their stored service
     * reference.
     */
    final ApiClient apiClient;
    /**
     * Read by RetryAfterInvalidToken to invalidate a rejected token, and by fetchWithTokenRetry to
     * obtain one.
     */
    final TokenFetcher tokenFetcher;

    /**
     * Single.fromCallable defers the network call until subscription, so each resubscription
     * triggered by retry runs f again with the token produced on that attempt. Any exception
     * thrown by f, including a RetrofitError, becomes the Single's error, which errorToObservable
     * then classifies.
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
     * The token "abc1" gives "Bearer abc1". An empty token gives just "Bearer " with its trailing
     * space, so the prefix is always present.
     */
    static String bearerHeader(String token) {
        String prefix = "Bearer ";
        String value = String.valueOf(token);
        return value.length() != 0 ? prefix.concat(value) : new String("Bearer ");
    }

    /**
     * The captured values end up in the errors this handler creates. InvalidTokenError keeps the
     * token so the retry step can invalidate exactly that token, and RateLimitError keeps the
     * account and the timestamp.
     */
    static Func1<Throwable, Observable<ServerResponse>> errorToObservable(final String token, final GaiaUser request, final long timeoutMillis) {
        return new Func1<Throwable, Observable<ServerResponse>>() {
            private Observable<ServerResponse> handle(Throwable cause) {
                // Only RetrofitError is classified. Any other throwable is logged and re-emitted
                // unchanged at the final branch.
                if (cause instanceof RetrofitError) {
                    RetrofitError error = (RetrofitError) cause;
                    // A NETWORK kind means no HTTP response arrived, so it becomes a NetworkError
                    // carrying Retrofit's message, and nothing is logged.
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {
                        return Observable.error(new NetworkError(error.getMessage()));
                    }
                    // HTTP failures carry a response whose body should hold a ServerResponse
                    // describing the error.
                    Response errorResponse = error.getResponse();
                    if (errorResponse != null) {
                        String mime = errorResponse.getBody().mimeType();
                        // Only a body with mime type "application/protobuf" is parsed. Any other
                        // type, or a null type since equals then returns false, becomes a
                        // TiaraError that wraps the original cause.
                        if (!"application/protobuf".equals(mime)) {
                            TiaraService.log.atLevel(6);
                            Object[] details = {"Server sent non-proto encoded data", mime};
                            return Observable.error(new TiaraError("Server sent non-proto encoded data", cause));
                        }
                        try {
                            // If the body cannot be decoded or has no error field, a
                            // RuntimeException is thrown, for example a NullPointerException on
                            // reading the code, and the catch below turns it into a TiaraError.
                            ServerError tiaraError = ((ServerResponse) error.getBodyAs(ServerResponse.class)).error;
                            int code = tiaraError.code;
                            // Codes 1 to 6 each map to one typed error. Only the invalid-token
                            // error keeps the token, and RetryAfterInvalidToken depends on that.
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
                                // The rate-limit error carries the account and the request
                                // timestamp handed to fetchWithTokenRetry, which is 0 for the
                                // account-only calls.
                                return Observable.error(new RateLimitError(request, timeoutMillis));
                            }
                            if (code == 5) {
                                return Observable.error(new ServiceUnavailableError());
                            }
                            if (code == 6) {
                                return Observable.error(new UnsupportedError());
                            }
                            // Any other code, including 0, falls through to a generic TiaraError
                            // that does not wrap the cause.
                            TiaraService.log.atLevel(6);
                            Object[] details = {"Generic error response", tiaraError};
                            return Observable.error(new TiaraError("Generic error response"));
                        } catch (RuntimeException e) {
                            // Parsing failed, so the exception is logged and the caller gets a
                            // TiaraError with no cause attached.
                            TiaraService.log.atLevel(6).log(e, true);
                            return Observable.error(new TiaraError("Unable to parse server error response body as a proto."));
                        }
                    } else {
                        // A non-network RetrofitError without a response cannot be classified, so
                        // it is logged and reported as a generic TiaraError.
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
                // The anonymous class only forwards to handle, which returns an error Observable
                // on every path and never a value.
                return handle(throwable);
            }
        };
    }

    /**
     * The fetcher lambda reads TiaraService.this.apiClient when it is called, not when it is
     * built. So assigning apiClient after creating it is fine as long as nothing calls it before
     * the constructor returns.
     */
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
        // Calls fetchWithTokenRetry directly because a GaiaUser has no timestamp. The 0 timestamp
        // only ever reaches a RateLimitError.
        return fetchWithTokenRetry(request, 0L, this.developerAccountsFetcher).map(ProviderRequest.DEVELOPER_ACCOUNTS);
    }

    @Override
    public final Single<ProviderRequest<AppIdList>> updatePinnedApps(PinnedAppRequest request, UpdatePinnedAppsRequest body) {
        // The local appId holds the request's accountId. UpdatePinnedAppsCall stores it in its
        // appId field and passes it as the id argument of updatePinnedApps.
        long appId = request.accountId;
        return fetchWithRequest(request, new UpdatePinnedAppsCall(this, appId, body)).map(ProviderRequest.PINNED_APPS);
    }

    @Override
    public final <K extends ProviderRequestBase & TimestampSource & AppIdsSource> Single<ProviderRequest<List<ReleasesTitleData>>> getApps(K request) {
        // The raw Single first maps the ServerResponse to a ProviderRequest of the title list, and
        // then has the ordering step applied.
        Single single = fetchWithRequest(request, new FetchAppsCall(this, request)).map(ProviderRequest.APP_LIST);
        // These are the same ids FetchAppsCall sends to the server, so each returned title should
        // find its slot in this array.
        long[] ids = request.getIds();
        // AppListInRequestedOrder, applied through ProviderRequest.sortBy, rebuilds the list so
        // that position i holds the title for ids[i].
        return single.map(ProviderRequest.sortBy(new AppListInRequestedOrder(ids)));
    }

    @Override
    public final Single<ProviderRequest<ErrorClustersResponse>> getErrorClusters(ErrorClustersRequest request, final long timeoutMillis) {
        // Stats are always requested (withStats true) with no limit (null). The timeoutMillis
        // argument is what the API receives as its time value, while the request's own timestamp
        // only feeds the retry and error path.
        return fetchWithRequest(request, new FetchErrorClustersCall(this, request, timeoutMillis, true, null)).map(ProviderRequest.ERROR_CLUSTERS);
    }

    @Override
    public final Single<ProviderRequest<ErrorClusterStatsResponse>> getErrorClusterStats(ErrorClusterStatsRequest request) {
        return fetchWithRequest(request, new FetchErrorClusterStatsCall(this, request)).map(ProviderRequest.ERROR_CLUSTER_STATS);
    }

    @Override
    public final Single<ProviderRequest<RatingsResponse>> getRatings(AppRequest request) {
        // Same pattern as every request-based call: token, header, FetchRatingsCall, then the
        // RATINGS mapper.
        return fetchWithRequest(request, new FetchRatingsCall(this, request)).map(ProviderRequest.RATINGS);
    }

    @Override
    public final Single<ProviderRequest<GetStatsSeriesMobileResponse>> getStatsSeries(StatsRequest request) {
        // The series variant differs from getStatistics in the ApiClient call it makes and in the
        // mapper, STATS_SERIES versus STATS_TABLE.
        return fetchWithRequest(request, new GetStatisticsSeriesCall(this, request)).map(ProviderRequest.STATS_SERIES);
    }

    @Override
    public final Single<ProviderRequest<StatsTableResponse>> getStatistics(StatsRequest request) {
        return fetchWithRequest(request, new GetStatisticsTableCall(this, request)).map(ProviderRequest.STATS_TABLE);
    }

    @Override
    public final Single<ProviderRequest<ReviewsResponse>> getReviewsPage(AppRequest request, String language, int page) {
        // The language and the page number travel with each call object, so every page is a
        // separate request with its own token and retry handling.
        return fetchWithRequest(request, new GetReviewsPageCall(this, request, language, page)).map(ProviderRequest.REVIEWS);
    }

    @Override
    public final Single<ProviderRequest<ReviewsResponse>> getReviews(AppRequest request, String id) {
        // Fetches one review by id but reuses the REVIEWS mapper, so callers get the same response
        // type as for a page.
        return fetchWithRequest(request, new GetReviewCall(this, request, id)).map(ProviderRequest.REVIEWS);
    }

    @Override
    public final Single<ProviderRequest<ReplyResponse>> replyToReview(PinnedAppRequest request, ReplyRequest body) {
        long appId = request.accountId;
        // As in updatePinnedApps, the request's accountId is what reaches the API as the id
        // argument.
        return fetchWithRequest(request, new ReplyToReviewCall(this, appId, body)).map(ProviderRequest.REPLY);
    }

    @Override
    public final Single<ProviderRequest<List<AppState>>> getAppStates(AppRequestBatch request) {
        // Mapped to a list of AppState before being reordered.
        Single single = fetchWithRequest(request, new FetchAppStatesCall(this, request)).map(ProviderRequest.APP_STATES);
        long[] ids = request.appIds;
        // The ordering uses request.appIds, the same array FetchAppStatesCall sends, so slot i
        // holds the state for appIds[i].
        return single.map(ProviderRequest.sortBy(new AppStatesInRequestedOrder(ids)));
    }

    @Override
    public final Single<ProviderRequest<NotificationPrefsResponse>> getNotificationPrefs(GaiaUser request, final long lastVersionCode, final NotificationPrefs pinnedApps, final long numVersions) {
        // Uses the account-only path with timestamp 0. The call object takes numVersions before
        // pinnedApps, the reverse of this method's parameter order.
        return fetchWithTokenRetry(request, 0L, new UpdateNotificationPrefsCall(this, lastVersionCode, numVersions, pinnedApps)).map(ProviderRequest.NOTIFICATION_PREFS);
    }

    @Override
    public final Single<ProviderRequest<AppIdsResponse>> getAppIds(PinnedAppRequest request) {
        long appId = request.accountId;
        // Passes the request's accountId to fetchAppIds.
        return fetchWithRequest(request, new FetchAppIdsCall(this, appId)).map(ProviderRequest.APP_IDS);
    }

    @Override
    public final Single<ProviderRequest<AppReleasesResponse>> getAppReleases(AppRequest request, final long timeoutMillis) {
        // timeoutMillis goes to the API as an argument. The retry and error path uses the
        // request's timestamp instead.
        return fetchWithRequest(request, new FetchAppReleasesCall(this, request, timeoutMillis)).map(ProviderRequest.APP_RELEASES);
    }

    public final Single<ProviderRequest<ListingExperimentsResponse>> getListingExperiments(AppRequest request) {
        // The lambda captures the request in place of a named call class and behaves like one: it
        // runs once per subscription attempt.
        return fetchWithRequest(request, authHeader -> apiClient.fetchListingExperiments(authHeader, request.appId, request.accountId)).map(ProviderRequest.LISTING_EXPERIMENTS);
    }

    /** Ends the experiment, applying the named variant, or keeping the current listing when the name is empty. */
    public final Single<ProviderRequest<ListingExperimentsResponse>> endListingExperiment(AppRequest request, String experimentId, String variantName) {
        // Mapped with the same LISTING_EXPERIMENTS function as getListingExperiments, so ending an
        // experiment yields the same response type as listing them.
        return fetchWithRequest(request, authHeader -> apiClient.endListingExperiment(authHeader, request.appId, request.accountId, experimentId, variantName)).map(ProviderRequest.LISTING_EXPERIMENTS);
    }

    public final Single<ProviderRequest<OrdersResponse>> getOrders(AppRequest request) {
        // Uses the same app id and account id pair as the other per-app calls.
        return fetchWithRequest(request, authHeader -> apiClient.fetchOrders(authHeader, request.appId, request.accountId)).map(ProviderRequest.ORDERS);
    }

    private <K extends ProviderRequestBase & TimestampSource> Single<ServerResponse> fetchWithRequest(K request, Func1<String, ServerResponse> mapper) {
        // The timestamp only reaches RateLimitError through the error mapper. It is not sent to
        // the server unless the mapper itself uses it.
        return fetchWithTokenRetry(request.getAccount(), request.getTimestamp(), mapper);
    }

    // Runs the call with a fetched token; a rejected token is invalidated and the call is retried once.
    private Single<ServerResponse> fetchWithTokenRetry(final GaiaUser request, final long timeoutMillis, final Func1<String, ServerResponse> mapper) {
        // The mapper, account and timestamp travel into TokenToServerCall, which builds the header
        // and the error mapping per token.
        Single<ServerResponse> single = this.tokenFetcher.fetchToken(request).flatMap(new TokenToServerCall(mapper, request, timeoutMillis));
        // The retry predicate receives the attempt count and the error. Returning true
        // resubscribes to the whole chain, including fetchToken, so a fresh token is requested
        // after invalidation.
        RetryAfterInvalidToken retryDecision = new RetryAfterInvalidToken(this, request);
        // Errors the predicate rejects reach the subscriber as the typed exceptions produced by
        // errorToObservable.
        return single.retry(retryDecision);
    }

    /**
     * Holds the mapper, the account and the timestamp for one logical request. Its call runs once
     * per token the fetch emits, including on retry.
     */
    private static final class TokenToServerCall implements Func1<String, Single<ServerResponse>> {
        private Func1 mapper;
        private GaiaUser request;
        private long timeoutMillis;

        TokenToServerCall(Func1 mapper, GaiaUser account, long timeoutMillis) {
            this.mapper = mapper;
            this.request = account;
            this.timeoutMillis = timeoutMillis;
        }

        @Override // rx.functions.Func1
        public final Single<ServerResponse> call(String token) {
            // Runs the call with this token, maps failures through an Observable, since the
            // handler returns Observables, and converts back to a Single. The mapped result is
            // still an error, so the Single fails with a typed exception rather than succeeding.
            return TiaraService.fetchWithBearer(token, (Func1<String, ServerResponse>) this.mapper).toObservable().onErrorResumeNext(TiaraService.errorToObservable(token, this.request, this.timeoutMillis)).toSingle();
        }
    }

    /**
     * Like the other call classes, it only stores arguments. Its call may run twice for one
     * request when the first token is rejected.
     */
    private static final class FetchRatingsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private AppRequest request;

        FetchRatingsCall(TiaraService service, AppRequest appRequest) {
            this.service = service;
            this.request = appRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            return this.service.apiClient.fetchRatings(authHeader, this.request.appId, this.request.accountId);
        }
    }

    private static final class GetStatisticsSeriesCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private StatsRequest request;

        GetStatisticsSeriesCall(TiaraService service, StatsRequest statsRequest) {
            this.service = service;
            this.request = statsRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // Unlike the table call, the series call also sends the time zone from
            // LegacyDownloader.getTimeZone and the filters derived from the request options.
            return this.service.apiClient.getStatisticsSeries(authHeader, this.request.appId, this.request.accountId, this.request.dateRange, this.request.options.granularity, LegacyDownloader.getTimeZone(), StatsRequest.toFilters(this.request.options));
        }
    }

    private static final class GetStatisticsTableCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private StatsRequest request;

        GetStatisticsTableCall(TiaraService service, StatsRequest statsRequest) {
            this.service = service;
            this.request = statsRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // The table call sends only the ids, the date range and the granularity, with no time
            // zone or filters.
            return this.service.apiClient.getStatisticsTable(authHeader, this.request.appId, this.request.accountId, this.request.dateRange, this.request.options.granularity);
        }
    }

    private static final class GetReviewsPageCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private String language;
        private int page;
        private AppRequest request;

        GetReviewsPageCall(TiaraService service, AppRequest appRequest, String language, int page) {
            this.service = service;
            this.request = appRequest;
            this.language = language;
            this.page = page;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // language and page are passed through unchanged, so any paging rules are up to the
            // API.
            return this.service.apiClient.getReviews(authHeader, this.request.appId, this.request.accountId, this.language, this.page);
        }
    }

    private static final class GetReviewCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private String id;
        private AppRequest request;

        GetReviewCall(TiaraService service, AppRequest appRequest, String id) {
            this.service = service;
            this.request = appRequest;
            this.id = id;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            return this.service.apiClient.getReview(authHeader, this.request.appId, this.request.accountId, this.id);
        }
    }

    private static final class ReplyToReviewCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private ReplyRequest body;
        private long appId;

        ReplyToReviewCall(TiaraService service, long appId, ReplyRequest replyRequest) {
            this.service = service;
            this.appId = appId;
            this.body = replyRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // The reply body is passed as given, together with the id the caller took from the
            // request's accountId.
            return this.service.apiClient.replyToReview(authHeader, this.appId, this.body);
        }
    }

    /**
     * Keeps the requested id array so the server's states can be laid out in request order.
     */
    private static final class AppStatesInRequestedOrder implements Func1<AppStateList, List<AppState>> {
        private long[] ids;

        AppStatesInRequestedOrder(long[] ids) {
            this.ids = ids;
        }

        // Places each returned state at the position of its app id in the requested id order.
        @Override // rx.functions.Func1
        public final List<AppState> call(AppStateList appStateList) {
            int i = 0;
            long[] requestedIds = this.ids;
            int length = requestedIds.length;
            int arraySize = requestedIds.length;
            if (length > arraySize) {
                throw new IllegalArgumentException("The specified length (" + length + ") is greater than the array size (" + arraySize + ")");
            }
            // fastutil's wrap makes a list backed by the array itself, so indexOf searches the
            // requested ids directly. Each lookup is a linear scan.
            LongArrayList idIndex = LongArrayList.wrap(requestedIds, length);
            AppState[] sorted = new AppState[this.ids.length];
            AppState[] states = appStateList.states;
            int stateCount = states.length;
            while (i < stateCount) {
                AppState appState = states[i];
                // Example: with ids [30,10,20] and states for apps 10, 20 and 30, the result is
                // [state30, state10, state20]. A requested id with no state leaves a null slot. A
                // state whose appId was not requested gets index -1, and storing it throws
                // ArrayIndexOutOfBoundsException. With duplicate ids only the first matching slot
                // is filled.
                sorted[idIndex.indexOf(appState.appId)] = appState;
                i++;
            }
            // Arrays.asList returns a fixed-size list backed by the sorted array, so callers
            // cannot add or remove entries.
            return Arrays.asList(sorted);
        }
    }

    private static final class FetchAppStatesCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private AppRequestBatch request;

        FetchAppStatesCall(TiaraService service, AppRequestBatch appStatesRequest) {
            this.service = service;
            this.request = appStatesRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // The same appIds array is later used by AppStatesInRequestedOrder to order the returned states.
            return this.service.apiClient.fetchAppState(authHeader, this.request.accountId, this.request.appIds);
        }
    }

    private static final class UpdateNotificationPrefsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private NotificationPrefs pinnedApps;
        private long lastVersionCode;
        private long numVersions;

        UpdateNotificationPrefsCall(TiaraService service, long lastVersionCode, long numVersions, NotificationPrefs notificationPrefs) {
            this.service = service;
            this.lastVersionCode = lastVersionCode;
            this.numVersions = numVersions;
            this.pinnedApps = notificationPrefs;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // The two version numbers and the preferences are sent unchanged.
            return this.service.apiClient.updateNotificationPrefs(authHeader, this.lastVersionCode, this.numVersions, this.pinnedApps);
        }
    }

    private static final class FetchAppIdsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private long appId;

        FetchAppIdsCall(TiaraService service, long appId) {
            this.service = service;
            this.appId = appId;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // The stored value is the caller's accountId, which arrives here under the name appId.
            return this.service.apiClient.fetchAppIds(authHeader, this.appId);
        }
    }

    private static final class FetchAppReleasesCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private AppRequest request;
        private long timeoutMillis;

        FetchAppReleasesCall(TiaraService service, AppRequest appRequest, long timeoutMillis) {
            this.service = service;
            this.request = appRequest;
            this.timeoutMillis = timeoutMillis;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            return this.service.apiClient.fetchAppReleases(authHeader, this.request.appId, this.request.accountId, this.timeoutMillis);
        }
    }

    /**
     * Captures the account so that invalidation targets the same account the token was fetched
     * for.
     */
    private static final class RetryAfterInvalidToken implements Func2<Integer, Throwable, Boolean> {
        private TiaraService service;
        private GaiaUser request;

        RetryAfterInvalidToken(TiaraService service, GaiaUser account) {
            this.service = service;
            this.request = account;
        }

        // Retries only the first failure caused by a rejected token, after invalidating that token.
        @Override // rx.functions.Func2
        public final Boolean call(Integer attempt, Throwable failure) {
            Integer num = (Integer) attempt;
            Throwable th = (Throwable) failure;
            // The attempt count is 1 for the first failure. An InvalidTokenError on attempt 1
            // triggers one retry. Any failure on attempt 2, or any other error type on attempt 1,
            // stops the retries and is propagated.
            if (num.intValue() != 1 || !(th instanceof InvalidTokenError)) {
                return false;
            }
            // Invalidates the exact token carried by the error, so the resubscribed fetchToken has
            // to return a different one.
            this.service.tokenFetcher.invalidateToken(this.request, ((InvalidTokenError) th).token);
            return true;
        }
    }

    private static final class UpdatePinnedAppsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private UpdatePinnedAppsRequest body;
        private long appId;

        UpdatePinnedAppsCall(TiaraService service, long appId, UpdatePinnedAppsRequest pinnedApps) {
            this.service = service;
            this.appId = appId;
            this.body = pinnedApps;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // Sends the pinned-apps body under the id taken from the caller's accountId.
            return this.service.apiClient.updatePinnedApps(authHeader, this.appId, this.body);
        }
    }

    /**
     * Mirrors AppStatesInRequestedOrder for title lists, matching on each title's appId.
     */
    private static final class AppListInRequestedOrder implements Func1<ReleasesTitleList, List<ReleasesTitleData>> {
        private long[] ids;

        AppListInRequestedOrder(long[] ids) {
            this.ids = ids;
        }

        // Places each returned entry at the position of its id in the requested id order.
        @Override // rx.functions.Func1
        public final List<ReleasesTitleData> call(ReleasesTitleList releasesTitleList) {
            int i = 0;
            long[] requestedIds = this.ids;
            int length = requestedIds.length;
            int arraySize = requestedIds.length;
            if (length > arraySize) {
                throw new IllegalArgumentException("The specified length (" + length + ") is greater than the array size (" + arraySize + ")");
            }
            LongArrayList idIndex = LongArrayList.wrap(requestedIds, length);
            ReleasesTitleData[] sorted = new ReleasesTitleData[this.ids.length];
            ReleasesTitleData[] titles = releasesTitleList.titles;
            int titleCount = titles.length;
            while (i < titleCount) {
                ReleasesTitleData title = titles[i];
                // Example: with ids [5,7] and titles for 7 then 5, the result is [title5, title7].
                // A missing id leaves null, and an unrequested appId gives index -1, which throws
                // on the store.
                sorted[idIndex.indexOf(title.appId)] = title;
                i++;
            }
            return Arrays.asList(sorted);
        }
    }

    private static final class FetchAppsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        /**
         * Stored under the base type. The casts in call depend on getApps only accepting requests
         * that are also TimestampSource and AppIdsSource.
         */
        private ProviderRequestBase request;

        FetchAppsCall(TiaraService service, ProviderRequestBase providerRequestBase) {
            this.service = service;
            this.request = providerRequestBase;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // Sends the request's timestamp and id array. The same id array is later used to
            // reorder the response.
            return this.service.apiClient.fetchApps(authHeader, ((TimestampSource) this.request).getTimestamp(), ((AppIdsSource) this.request).getIds());
        }
    }

    private static final class FetchErrorClustersCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        /**
         * Null here because getErrorClusters always passes null.
         */
        private Integer limit;
        private ErrorClustersRequest request;
        private long timeMillis;
        private boolean withStats;

        FetchErrorClustersCall(TiaraService service, ErrorClustersRequest errorClustersRequest, long timeMillis, boolean withStats, Integer limit) {
            this.service = service;
            this.request = errorClustersRequest;
            this.timeMillis = timeMillis;
            this.withStats = withStats;
            this.limit = limit;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // filter, page and sortOrder come from the request. timeMillis, withStats and limit
            // come from the values getErrorClusters fixed when it built this object.
            return this.service.apiClient.fetchErrorClusters(authHeader, this.request.appId, this.request.accountId, this.request.filter, this.timeMillis, this.withStats, this.limit, this.request.page, this.request.sortOrder);
        }
    }

    private static final class FetchErrorClusterStatsCall implements Func1<String, ServerResponse> {
        private TiaraService service;
        private ErrorClusterStatsRequest request;

        FetchErrorClusterStatsCall(TiaraService service, ErrorClusterStatsRequest errorClusterStatsRequest) {
            this.service = service;
            this.request = errorClusterStatsRequest;
        }

        @Override // rx.functions.Func1
        public final ServerResponse call(String authHeader) {
            // Uses the request's filter, page and granularity, and passes no time value, unlike
            // the cluster list call.
            return this.service.apiClient.fetchErrorClusterStats(authHeader, this.request.appId, this.request.accountId, this.request.filter, this.request.page, this.request.granularity);
        }
    }
}
