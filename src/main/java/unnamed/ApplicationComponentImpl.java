/*
 * Builds the application-wide objects once, in the constructor, and each getter returns that same
 * instance, so every caller shares one flags reader, user holder, event recorder, auth API and
 * server service. The constructor's order matters: the user holder comes before the review filter
 * and event recorder that take it, and the auth API before the token fetcher inside the server
 * service. inject is the exception: each call makes new syncers and provider clients for the given
 * sync adapter.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.clearcut.ClearcutEventRecorder;
import com.google.android.apps.playconsole.auth.CachingTokenFetcher;
import com.google.android.apps.playconsole.google.AuthApi;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.provider.client.DeveloperProviderClient;
import com.google.android.apps.playconsole.provider.client.ManagedAppIdsProviderClient;
import com.google.android.apps.playconsole.provider.client.PinnedAppsProviderClient;
import com.google.android.apps.playconsole.provider.client.RatingsProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsContinuationTokenProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsTableProviderClient;
import com.google.android.apps.playconsole.sync.AppReleasesSyncer;
import com.google.android.apps.playconsole.sync.AppSyncer;
import com.google.android.apps.playconsole.sync.DeveloperListSyncer;
import com.google.android.apps.playconsole.sync.ManagedAppIdsSyncer;
import com.google.android.apps.playconsole.sync.PinnedAppsSyncer;
import com.google.android.apps.playconsole.sync.PlayConsoleSyncAdapter;
import com.google.android.apps.playconsole.sync.RatingsSyncer;
import com.google.android.apps.playconsole.sync.ReviewsSyncer;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;
import com.google.android.apps.playconsole.sync.StatsTableSyncer;

import rx.schedulers.Schedulers;

/**
 * The application component, written out by hand: one instance of each provision.
 */
final class ApplicationComponentImpl implements ApplicationComponent {
    private final Context context;
    private final Flags flags;
    /**
     * Clock and permission helper take no arguments, so they are made at field initialisation,
     * before the constructor body runs.
     */
    private final Clock clock = new Clock();
    private final CurrentGaiaUserHolder userHolder;
    private final ReviewFilter reviewFilter;
    private final PermissionHelper permissionHelper = new PermissionHelper();
    private final EventRecorder eventRecorder;
    private final AuthApi authApi;
    private final TiaraService tiaraService;

    ApplicationComponentImpl(Context context) {
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not held for the application's lifetime.
        this.context = context.getApplicationContext();
        this.flags = new Flags(context.getContentResolver());
        // The user holder reads the package's default preferences file, named package name plus
        // "_preferences", in private mode; the same object also serves as Settings.
        this.userHolder = new CurrentGaiaUserHolder(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        this.reviewFilter = new ReviewFilter(userHolder);
        // The user holder fills two parameter roles of the recorder, and the recorder is given
        // RxJava's io scheduler and the flags built above.
        this.eventRecorder = new ClearcutEventRecorder(
                new ClearcutLogger(), userHolder, Schedulers.io(), userHolder, LOG_SOURCE, flags);
        // A static field, so error logging anywhere reaches this recorder; building a second
        // component would replace it.
        ErrorLogger.eventRecorder = eventRecorder;
        this.authApi = new AuthApi(context);
        // The token fetcher wraps the auth API built just before; the server service takes it and
        // an API client made from the passed context.
        this.tiaraService = new TiaraService(new CachingTokenFetcher(authApi), ApiClient.create(context));
    }

    /** The log source of this app's events. */
    static final int LOG_SOURCE = 1;

    @Override
    public ReviewFilter getReviewFilter() {
        return reviewFilter;
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public ContentResolver contentResolver() {
        // Asked of the stored application context on each call, not cached.
        return context.getContentResolver();
    }

    @Override
    public Flags flags() {
        return flags;
    }

    @Override
    public Clock clock() {
        return clock;
    }

    @Override
    public CurrentGaiaUserHolder userHolder() {
        return userHolder;
    }

    @Override
    public Settings settings() {
        // Returns the user holder itself, so settings() and userHolder() give one object.
        return userHolder;
    }

    @Override
    public EventRecorder eventRecorder() {
        return eventRecorder;
    }

    @Override
    public AuthApi authApi() {
        return authApi;
    }

    @Override
    public TiaraService tiaraService() {
        return tiaraService;
    }

    @Override
    public void inject(PlayConsoleSyncAdapter adapter) {
        // One reviews client and one token client each go to the reviews syncer twice, so both
        // roles of each share an instance.
        ReviewsProviderClient reviews = new ReviewsProviderClient();
        ReviewsContinuationTokenProviderClient tokens = new ReviewsContinuationTokenProviderClient();
        // Only flags, authApi and tiaraService are shared with the component; every syncer and
        // provider client below is new on each call.
        adapter.flags = flags;
        adapter.authApi = authApi;
        adapter.developerSyncer = new DeveloperListSyncer(tiaraService, new DeveloperProviderClient());
        adapter.pinnedAppsSyncer = new PinnedAppsSyncer(new PinnedAppsProviderClient(), tiaraService);
        adapter.managedAppIdsSyncer = new ManagedAppIdsSyncer(new ManagedAppIdsProviderClient(), tiaraService);
        adapter.appSyncer = new AppSyncer(new AppProviderClient(), tiaraService);
        adapter.statsSeriesSyncer = new StatsSeriesSyncer(tiaraService, new StatsSeriesProviderClient());
        adapter.statsTableSyncer = new StatsTableSyncer(tiaraService, new StatsTableProviderClient());
        adapter.reviewsSyncer = new ReviewsSyncer(flags, reviews, reviews, tokens, tokens, tiaraService);
        adapter.ratingsSyncer = new RatingsSyncer(new RatingsProviderClient(), tiaraService);
        adapter.appReleasesSyncer = new AppReleasesSyncer(new AppReleasesProviderClient(), tiaraService);
    }
}
