package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.model.DismissiblePreferences;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.provider.PinnedHelper;
import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.provider.client.ManagedAppIdsProviderClient;
import com.google.android.apps.playconsole.provider.client.PinnedAppsProviderClient;
import com.google.android.apps.playconsole.sync.Syncer;

import it.unimi.dsi.fastutil.longs.LongCollection;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presents one developer account's apps to its user: reads the apps, their pins and the count of
 * apps needing attention from the provider, refreshes them through the syncers, pins and unpins
 * apps, opens an app's dashboard and dismisses the pinned-apps help.
 */
public final class AppListPresenter {
    /** The app list screen, as the presenter drives it. */
    public interface Display {
        void showContent();

        void showEmpty();

        void setRefreshing(boolean refreshing);

        void scrollToPosition(int position);

        void scrollToPositionWithOffset(int position, int offsetTop);
    }

    public final AppListAdapter adapter;
    /** The user and the developer account whose apps are listed. */
    final PinnedAppRequest developer;
    private final ContentResolver resolver;
    private final PinnedHelper pinnedHelper;
    private final DismissiblePreferences preferences;
    private final Navigation navigation;
    private final Flags flags;
    private final Clock clock;
    private final Syncer<PinnedAppRequest, AppIdList> pinnedAppsSyncer;
    private final Syncer<PinnedAppRequest, AppIdsResponse> managedAppIdsSyncer;
    private final Syncer<AppRequestBatch, ?> appSyncer;
    private Display display;
    /** How many apps need attention, as last read. */
    private int needingAttention;

    public AppListPresenter(PinnedAppRequest developer, ContentResolver resolver,
            PinnedHelper pinnedHelper, DismissiblePreferences preferences, Navigation navigation,
            Flags flags, Clock clock, Syncer<PinnedAppRequest, AppIdList> pinnedAppsSyncer,
            Syncer<PinnedAppRequest, AppIdsResponse> managedAppIdsSyncer,
            Syncer<AppRequestBatch, ?> appSyncer) {
        this.developer = developer;
        this.resolver = resolver;
        this.pinnedHelper = pinnedHelper;
        this.preferences = preferences;
        this.navigation = navigation;
        this.flags = flags;
        this.clock = clock;
        this.pinnedAppsSyncer = pinnedAppsSyncer;
        this.managedAppIdsSyncer = managedAppIdsSyncer;
        this.appSyncer = appSyncer;
        this.adapter = new AppListAdapter(new HelpItemPresenter(this));
    }

    /** Shows the stored apps on the screen, or syncs first when they are missing or stale. */
    public void attach(Display display) {
        this.display = display;
        adapter.display = display;
        display.setRefreshing(true);
        load(false);
    }

    /** Syncs the developer's apps and pins, then shows them again. */
    public void refresh() {
        display.setRefreshing(true);
        sync().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> load(true), error -> load(true));
    }

    /**
     * Syncs the developer as the sync adapter does: sends the pins and takes back the server's,
     * fetches the app ids, then the titles of the pinned apps and of the first listed ones.
     */
    private Completable sync() {
        return Completable.defer(() -> {
            ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
            int maxApps = FlagReader.getInt(flags.contentResolver, "playconsole.max_apps_to_sync", 10);
            return pinnedAppsSyncer.fetch(client, developer).map(pins -> pins.data.appIds)
                    .concatWith(managedAppIdsSyncer.fetch(client, developer).map(ids ->
                            Arrays.copyOf(ids.data.appIds, Math.min(ids.data.appIds.length, maxApps))))
                    .filter(appIds -> appIds.length > 0)
                    .concatMap(appIds -> appSyncer.fetch(client, new AppRequestBatch(developer, appIds)).toObservable())
                    .toCompletable()
                    .doAfterTerminate(client::close);
        });
    }

    private void load(boolean synced) {
        long staleBefore = synced ? 0 : clock.now();
        Single.fromCallable(() -> read(staleBefore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    if (apps == null && !synced) {
                        refresh();
                    } else {
                        show(apps);
                    }
                }, error -> show(null));
    }

    private void show(List<AppItemPresenter> apps) {
        display.setRefreshing(false);
        if (apps == null || apps.isEmpty()) {
            adapter.setItems(new ArrayList<>(), 0, false);
            display.showEmpty();
            return;
        }
        adapter.setItems(apps, needingAttention, !preferences.isPinnedHelpDismissed(developer.account));
        display.showContent();
    }

    /**
     * The stored apps with a title, pinned ones first, each in the order the server lists them;
     * null when the app ids are missing or stale at the given time. The server lists the apps
     * needing attention first, and says how many there are.
     */
    List<AppItemPresenter> read(long staleBefore) throws Exception {
        ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
        TimedResult<ManagedAppIdsInfo> managed = TimedResult.EMPTY;
        try {
            managed = (TimedResult<ManagedAppIdsInfo>) new ManagedAppIdsProviderClient().read(client, developer, staleBefore);
            if (!managed.isPresent()) {
                return null;
            }
            TimedResult<LongCollection> pins =
                    (TimedResult<LongCollection>) new PinnedAppsProviderClient().read(client, developer, 0);
            List<AppItemPresenter> pinned = new ArrayList<>();
            List<AppItemPresenter> others = new ArrayList<>();
            int index = 0;
            for (long appId : managed.value.appIds) {
                TimedResult<ReleasesTitleData> app = (TimedResult<ReleasesTitleData>)
                        new AppProviderClient().read(client, new AppRequest(developer, appId), 0);
                boolean isPinned = pins.isPresent() && pins.value.contains(appId);
                if (app.isPresent()) {
                    (isPinned ? pinned : others).add(new AppItemPresenter(this, appId, app.value.title,
                            new AppSubtitle(app.value.subtitle, app.value.description), isPinned,
                            index < managed.value.numAppsNeedingAttention));
                }
                index++;
            }
            needingAttention = managed.value.numAppsNeedingAttention;
            pinned.addAll(others);
            return pinned;
        } finally {
            if (managed.isPresent()) {
                // The ids come from an open cursor: it is closed once the rows are built.
                ((Closeable) managed.value.appIds).close();
            }
            client.close();
        }
    }

    /** Pins or unpins the app at once; the next sync sends the pins to the server. */
    void setPinned(AppItemPresenter app, boolean pinned) {
        app.pinned = pinned;
        app.pinning = true;
        adapter.notifyDataSetChanged();
        pinnedHelper.setPinned(developer.account, developer.accountId, app.appId, pinned)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    app.pinning = false;
                    adapter.notifyDataSetChanged();
                }, error -> {
                    // Not stored (past the most pins allowed, say): the row shows it as it was.
                    app.pinned = !pinned;
                    app.pinning = false;
                    adapter.notifyDataSetChanged();
                });
    }

    void openApp(AppItemPresenter app) {
        navigation.navigateTo(new AppScreenArgs(developer.account, developer.accountId, app.appId,
                new AppDetails(app.subtitle.subtitle, app.title)));
    }

    void dismissPinnedHelp() {
        preferences.setPinnedHelpDismissed(developer.account, true);
        adapter.hideHelp();
    }
}
