package unnamed;

import android.app.AlertDialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.provider.client.AppStateProviderClient;
import com.google.android.apps.playconsole.provider.client.ListingExperimentsProviderClient;
import com.google.android.apps.playconsole.provider.client.NotificationPrefsProviderClient;
import com.google.android.apps.playconsole.provider.client.OrdersProviderClient;
import com.google.android.apps.playconsole.provider.client.ProviderReader;
import com.google.android.apps.playconsole.provider.client.RatingsProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsTableProviderClient;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;
import com.google.android.apps.playconsole.sync.AppReleasesSyncer;
import com.google.android.apps.playconsole.sync.AppStatesSyncer;
import com.google.android.apps.playconsole.sync.AppSyncer;
import com.google.android.apps.playconsole.sync.RatingsSyncer;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;
import com.google.android.apps.playconsole.sync.StatsTableSyncer;
import com.google.android.apps.playconsole.sync.Syncer;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app screen's presenter: reads the app's data from the provider, refreshes it from the
 * server, fills the cards, picks the cards that the app's data calls for, and answers the toolbar's
 * menu.
 */
public final class ScreenState {
    /**
     * Runs the screens' loads one after the other, so that two cards that show one key's data
     * fetch it once, the second reading what the first stored.
     */
    private static final Scheduler LOADS = Schedulers.from(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "app-screen-loads");
        thread.setDaemon(true);
        return thread;
    }));

    public final LoadState loadState;
    /** The app: its user, developer account and id. */
    public final AppRequest app;
    final CommonComponent parent;
    private final ReviewFilter reviewFilter;
    /** The app's package name and title, once known. */
    AppDetails details;
    private String description;
    private final Set<Integer> dismissed = new HashSet<>();
    private AppRxStatus rxStatus;
    private AppScreen view;
    /** Loads running; the refresh indicator shows while there are some. */
    private int loading;
    /** Whether the loads now running fetch from the server whatever is stored. */
    private boolean refreshing;

    public final AppTitleCard title = new AppTitleCard();
    public final NotificationsHelpPresenter notificationsHelp = new NotificationsHelpPresenter(this);
    public final InfoMessagePresenter infoMessage;
    public final TooOldPresenter tooOld;
    public final CrashesPresenter crashes = new CrashesPresenter(this);
    public final RevenueCardPresenter revenue = new RevenueCardPresenter(this);
    public final RatingsCardPresenter ratings = new RatingsCardPresenter(this);
    public final ReviewsCardPresenter reviews;
    public final ReleaseTracksPresenter releaseTracks = new ReleaseTracksPresenter(this);
    public final OrdersPresenter orders;
    public final ListingExperimentsPresenter listingExperiments;
    /** The latest release's info and the average rating, in the row's order. */
    public final List<TinyCardPresenter<?, ?>> releaseDashboard;
    /** The installs and the uninstalls since the latest release, in the row's order. */
    public final List<TinyCardPresenter<?, ?>> installsRow;

    public ScreenState(CommonComponent parent, AppRequest app, AppDetails details,
            ReviewFilter reviewFilter) {
        this.parent = parent;
        this.app = app;
        this.details = details;
        this.reviewFilter = reviewFilter;
        infoMessage = new InfoMessagePresenter(this, parent.intentDispatcher());
        loadState = new LoadState(infoMessage);
        tooOld = new TooOldPresenter(parent.intentDispatcher(), parent.context().getPackageName());
        reviews = new ReviewsCardPresenter(this, parent.eventRecorder());
        orders = new OrdersPresenter(this, new OrdersAdapter(parent.context()));
        listingExperiments = new ListingExperimentsPresenter(this, new RowFactory(parent.context()));
        releaseDashboard = Arrays.asList(new ReleaseInfoPresenter(this), new AverageRatingPresenter(this));
        installsRow = Arrays.asList(new InstallsCardPresenter(this), new UninstallsCardPresenter(this));
        reviewFilter.setApp(app.appId, 0);
    }

    /** Shows the app's title and cards, and loads the app's data. */
    public void attach(AppScreen view) {
        this.view = view;
        if (details != null) {
            view.setTitle(details.getTitle());
        }
        populate();
        load(false);
    }

    /** Pull to refresh: fetches all of the app's data from the server again. */
    public void reload() {
        load(true);
    }

    /** Picks the cards again, as the app's state now calls for. */
    void populate() {
        if (view == null) {
            return;
        }
        reviewFilter.setExperiments(!listingExperiments.experiments.isEmpty());
        view.getActionSet().clear();
        view.populateActions();
        view.getActionSet().notifyDataSetChanged();
        view.setMenuItemVisible(description != null && !description.isEmpty());
    }

    public boolean onMenuItemClick(int itemId) {
        if (itemId == R.id.crashes) {
            crashes.onAction();
            return true;
        }
        if (itemId == R.id.info) {
            new AlertDialog.Builder(((android.view.View) view).getContext())
                    .setTitle(details == null ? null : details.getTitle())
                    .setMessage(description)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        }
        return false;
    }

    /** Whether the user swiped the card away, or it is the notifications help dismissed for good. */
    boolean isDismissed(int type) {
        return dismissed.contains(type)
                || type == 5 && parent.userHolder().isNotificationsHelpDismissed(app.account);
    }

    /** Hides the card and keeps it hidden; the notifications help stays hidden for the user. */
    void dismiss(int type) {
        if (type == 10) {
            loadState.loaded++;
        } else {
            dismissed.add(type);
        }
        if (type == 5) {
            parent.userHolder().setNotificationsHelpDismissed(app.account, true);
        }
        populate();
    }

    void showRxStatus(AppRxCard card) {
        if (rxStatus != null) {
            card.bind(rxStatus);
        }
    }

    void open(ScreenComponentArgs args) {
        parent.navigation().navigateTo(args);
    }

    void openNotificationSettings() {
        open(new SettingsScreenArgs(app.account, app.accountId));
    }

    /** The app's package name and title for the detail screens, as far as known. */
    public AppDetails details() {
        return details != null ? details : new AppDetails("", "");
    }

    private void load(boolean refresh) {
        TiaraService service = parent.tiaraService();
        AppRequestBatch batch = new AppRequestBatch(app, new long[] {app.appId});
        run(refresh, app, new AppProviderClient(), sync(new AppSyncer(new AppProviderClient(), service), batch),
                (ReleasesTitleData data) -> {
                    details = new AppDetails(data.subtitle, data.title);
                    description = data.description;
                    title.show(data.title, new AppSubtitle(data.subtitle, data.description));
                    view.setTitle(data.title);
                    populate();
                },
                error -> {
                    // The server no longer serves this version of the app.
                    if (error instanceof UnsupportedError) {
                        reviewFilter.setTooOld(true);
                        populate();
                    }
                });
        run(refresh, app, new AppStateProviderClient(),
                sync(new AppStatesSyncer(new AppStateProviderClient(), service), batch), (AppState state) -> {
                    rxStatus = AppRxStatus.of(state.state);
                    reviewFilter.setApp(app.appId, state.state);
                    populate();
                }, null);
        PinnedAppRequest developer = new PinnedAppRequest(app.account, app.accountId);
        NotificationPrefsProviderClient prefs = new NotificationPrefsProviderClient();
        run(refresh, developer, prefs, client -> prefs.write(client, developer, service.getNotificationPrefs(
                app.account, app.accountId, new NotificationPrefs(), 0).toBlocking().value()),
                (NotificationPrefs stored) -> notificationsHelp.enabled = stored.enabled, null);
        run(refresh, app, new RatingsProviderClient(),
                sync(new RatingsSyncer(new RatingsProviderClient(), service), app), (RatingsResponse response) -> {
                    RatingsHistogram histogram = new RatingsHistogram(response.starCounts);
                    ratings.show(histogram);
                }, null);
        run(refresh, app, new AppReleasesProviderClient(),
                sync(new AppReleasesSyncer(new AppReleasesProviderClient(), service), app),
                (AppReleasesResponse response) -> {
                    releaseTracks.show(response.releases);
                    AppReleasesResponse.Release latest = ReleaseTracksAdapter.latest(response.releases, "production");
                    ((ReleaseInfoPresenter) releaseDashboard.get(0)).show(latest);
                    ((AverageRatingPresenter) releaseDashboard.get(1)).setRelease(latest);
                    ((InstallsCardPresenter) installsRow.get(0)).setSince(latest);
                    ((UninstallsCardPresenter) installsRow.get(1)).setSince(latest);
                }, null);
        ListingExperimentsProviderClient experimentsClient = new ListingExperimentsProviderClient();
        run(refresh, app, experimentsClient, client -> experimentsClient.write(client, app,
                service.getListingExperiments(app).toBlocking().value()), (ListingExperimentsResponse response) -> {
                    listingExperiments.show(response);
                    populate();
                }, null);
        OrdersProviderClient ordersClient = new OrdersProviderClient();
        run(refresh, app, ordersClient, client -> ordersClient.write(client, app, service.getOrders(app).toBlocking().value()),
                (OrdersResponse response) -> {
                    orders.show(response);
                    populate();
                }, null);
        // The statistics table of the days the stats cover, for the ratings of each app version.
        StatsRequest table = new StatsRequest(app, StatsRequest.ALL_METRICS, dateRange(parent.clock(), parent.flags()), 1);
        run(refresh, table, new StatsTableProviderClient(),
                sync(new StatsTableSyncer(service, new StatsTableProviderClient()), table),
                ((AverageRatingPresenter) releaseDashboard.get(1))::show, null);
        loadStats(refresh, 0, response -> ((InstallsCardPresenter) installsRow.get(0)).show(points(response)));
        loadStats(refresh, 1, response -> ((UninstallsCardPresenter) installsRow.get(1)).show(points(response)));
        loadStats(refresh, 2, response -> crashes.show(points(response)));
        loadStats(refresh, 3, response -> {
            // The answer's metadata label is the code of the app's currency, as the revenue screen reads it.
            revenue.show(points(response), response.metadata != null ? response.metadata.label : "");
            reviewFilter.setRevenue(total(points(response)) > 0);
            populate();
        });
        refreshing = refresh;
        reviews.reload();
    }

    /** Loads a metric's daily figures over the days the stats cover: the server's series answer. */
    void loadStats(boolean refresh, int metric, Action1<GetStatsSeriesMobileResponse> onData) {
        StatsRequest request = new StatsRequest(app, metric, dateRange(parent.clock(), parent.flags()), 1);
        run(refresh, request, new StatsSeriesProviderClient(),
                sync(new StatsSeriesSyncer(parent.tiaraService(), new StatsSeriesProviderClient()), request),
                onData, error -> onData.call(new GetStatsSeriesMobileResponse()));
    }

    /** Loads the newest reviews, all of them fetched again from the server on a refresh. */
    public void load(ReviewsRequest request) {
        run(refreshing, request, new ReviewsProviderClient(), sync(parent.reviewsSyncer(), request),
                reviews::show, null);
    }

    /**
     * The days the stats cover, today the last: as many as the "playconsole.stats_days_to_sync"
     * flag says (default 30), counted in calendar days from midnight as {@link StatsRequest#lastDays}
     * counts them for the sync, so that a day's requests share their cached answer.
     */
    static long[] dateRange(Clock clock, Flags flags) {
        int days = FlagReader.getInt(flags.contentResolver, "playconsole.stats_days_to_sync", 30);
        CivilDate today = new CivilDate(clock.now());
        return new long[] {DateFormats.addDays(today, 1 - days).millis, DateFormats.addDays(today, 0).millis};
    }

    /** The points of a statistics answer's first series. */
    static DataPoint[] points(GetStatsSeriesMobileResponse response) {
        return response.series == null || response.series.length == 0 || response.series[0].points == null
                ? new DataPoint[0] : response.series[0].points;
    }

    static long total(DataPoint[] points) {
        long total = 0;
        for (DataPoint point : points) {
            total += (long) point.value;
        }
        return total;
    }

    /** Fetches the key's data from the server through the syncer, which stores it. */
    static Fetch sync(Syncer syncer, Object key) {
        return client -> syncer.fetch(client, key).toBlocking().value();
    }

    /**
     * Reads the key's data from the provider in the background and hands it to onData on the main
     * thread. Data not stored, gone stale or asked to be refreshed is fetched and stored first;
     * when the fetch fails, stale data is still shown, and with none the error goes to onError
     * (may be null).
     */
    @SuppressWarnings("unchecked")
    <V> void run(boolean refresh, Object key, ProviderReader reader, Fetch fetch, Action1<V> onData,
            Action1<Throwable> onError) {
        ContentResolver resolver = parent.contentResolver();
        long now = parent.clock().now();
        loading++;
        view.setLoading(true);
        Single.fromCallable((Callable<Object[]>) () -> {
            ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
            try {
                TimedResult<V> cached = (TimedResult<V>) reader.read(client, key, now);
                if (cached.isPresent() && !refresh) {
                    return new Object[] {cached.value, null};
                }
                try {
                    fetch.fetch(client);
                } catch (RuntimeException e) {
                    return new Object[] {((TimedResult<V>) reader.read(client, key, 0)).value, e.getCause() != null ? e.getCause() : e};
                }
                return new Object[] {((TimedResult<V>) reader.read(client, key, 0)).value, null};
            } finally {
                client.close();
            }
        })
                .subscribeOn(LOADS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result[0] != null) {
                        onData.call((V) result[0]);
                    } else if (result[1] != null && onError != null) {
                        onError.call((Throwable) result[1]);
                    }
                    loaded();
                }, error -> {
                    if (onError != null) {
                        onError.call(error);
                    }
                    loaded();
                });
    }

    private void loaded() {
        if (--loading == 0) {
            view.setLoading(false);
        }
    }

    /** Fetches a key's data from the server and stores it in the provider. */
    interface Fetch {
        void fetch(ContentProviderClient client) throws ProviderException;
    }
}
