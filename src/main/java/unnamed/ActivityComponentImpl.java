/*
 * Builds the activity's shared objects once, in the constructor, and hands the same instances to
 * the activity, the drawer view and every screen component built from here. Anything that needs
 * the activity waits on a Single from activityCallback.next(), so it resolves only after the
 * activity has passed itself to activityCallback. The drawer presenter is made lazily, on the
 * first drawer view injection, and is then set as the account sync target. Each screen builder
 * getter returns a new builder with this component as its parent. App-wide objects are passed
 * through from ApplicationComponent.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.activity.ActivityIntentResultDispatcher;
import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.applist.AppListComponent;
import com.google.android.apps.playconsole.applist.AppListComponentImpl;
import com.google.android.apps.playconsole.appscreen.AppScreenComponent;
import com.google.android.apps.playconsole.appscreen.AppScreenComponentImpl;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenComponent;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenComponentImpl;
import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponent;
import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponentImpl;
import com.google.android.apps.playconsole.drawer.NavigationDrawerAndroidView;
import com.google.android.apps.playconsole.drawer.NavigationDrawerPresenter;
import com.google.android.apps.playconsole.error.ErrorDisplayer;
import com.google.android.apps.playconsole.google.HelpApi;
import com.google.android.apps.playconsole.google.PeopleApi;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenComponent;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenComponentImpl;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.navigation.FlowBackedNavigation;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.navigation.ScreenNavigator;
import com.google.android.apps.playconsole.nondeveloperscreen.NonDeveloperScreenComponent;
import com.google.android.apps.playconsole.nondeveloperscreen.NonDeveloperScreenComponentImpl;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.apps.playconsole.provider.PinnedHelper;
import com.google.android.apps.playconsole.provider.PinnedHelperImpl;
import com.google.android.apps.playconsole.provider.client.DeveloperProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsContinuationTokenProviderClient;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenComponent;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenComponentImpl;
import com.google.android.apps.playconsole.reviewsscreen.ReviewsScreenComponent;
import com.google.android.apps.playconsole.reviewsscreen.ReviewsScreenComponentImpl;
import com.google.android.apps.playconsole.settingsscreen.SettingsScreenComponent;
import com.google.android.apps.playconsole.settingsscreen.SettingsScreenComponentImpl;
import com.google.android.apps.playconsole.sync.ReviewsSyncer;
import com.google.android.apps.playconsole.ratingsscreen.RatingsScreenComponent;
import com.google.android.apps.playconsole.ratingsscreen.RatingsScreenComponentImpl;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenComponent;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenComponentImpl;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenComponent;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenComponentImpl;
import com.google.android.apps.playconsole.sync.DeveloperListSyncer;
import com.google.android.apps.playconsole.releasesscreen.ReleasesScreenComponent;
import com.google.android.apps.playconsole.releasesscreen.ReleasesScreenComponentImpl;

import androidx.drawerlayout.widget.DrawerLayout;

import flow.Flow;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The activity component, written out by hand: one instance of each provision for as long as
 * the activity's InjectorFragment lives.
 */
final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Source of the app-wide objects that the pass-through getters below return.
     */
    final ApplicationComponent app;
    /**
     * Filled by the activity, since inject(MainAndroidActivity) hands this same instance over;
     * every Single taken from it waits for that.
     */
    final ActivityCallback<Activity> activityCallback = new ActivityCallback<>();
    /**
     * Shared by the drawer presenter and every ScreenNavigator.Factory, so both use one stream of
     * navigation events.
     */
    final PublishSubject<NavigationEvent> navigationEvents = PublishSubject.create();
    final ActivityIntentResultDispatcher resultDispatcher;
    final NavigationStateStore navigationStateStore;
    final EventBus eventBus = new EventBus();
    final Observable<Boolean> debugLoggingFlag;
    final AccountSyncManager accountSyncManager;
    final Navigation navigation;
    final PinnedHelper pinnedHelper;
    /** Made when the drawer's view is first bound, from the activity's intent. */
    NavigationDrawerPresenter drawer;

    /**
     * Nothing here touches the activity directly; the activity-based pieces subscribe later,
     * through Singles.
     */
    ActivityComponentImpl(ApplicationComponent app) {
        this.app = app;
        // The dispatcher gets its own Single, which waits until an activity is held.
        this.resultDispatcher = new ActivityIntentResultDispatcher(activityCallback.next());
        this.navigationStateStore = new NavigationStateStore(app.eventRecorder());
        Flags flags = app.flags();
        // fromCallable defers the read, so each subscriber reads the flag again, on an io thread,
        // not on the constructing thread.
        this.debugLoggingFlag =
                Observable.fromCallable(flags::isDebugLoggingEnabled).subscribeOn(Schedulers.io());
        // Uses the application context, so the AccountManager outlives any one activity.
        this.accountSyncManager = new AccountSyncManager(AccountManager.get(app.context()));
        // One Single is shared by the Flow lookup, the drawer lookup and HelpApi, so all three
        // resolve from the same held activity.
        Single<Activity> activity = activityCallback.next();
        this.navigation = new FlowBackedNavigation(activity.map(Flow::get),
                activity.map(shown -> (DrawerLayout) shown.findViewById(0x7f0e0026)),
                app.eventRecorder(), new OfflineChecker(app.context()), new HelpApi(activity));
        // The provider client is acquired once, here, and every pinnedHelper() caller shares it.
        this.pinnedHelper = new PinnedHelperImpl(
                app.contentResolver().acquireContentProviderClient(ProviderUtils.BASE_URI), flags);
    }

    /**
     * The dispatcher, store, bus, flag, callback and sync manager are shared, so a recreated
     * activity gets the same instances; only the LifecycleHook is new on each injection.
     */
    @Override
    public void inject(MainAndroidActivity activity) {
        activity.resultDispatcher = resultDispatcher;
        activity.navigationStateStore = navigationStateStore;
        activity.eventBus = eventBus;
        activity.flagObservable = debugLoggingFlag;
        activity.lifecycleHook = new LifecycleHook(debugLoggingFlag);
        activity.activityCallback = activityCallback;
        activity.accountSyncManager = accountSyncManager;
    }

    @Override
    public void inject(NavigationDrawerAndroidView view) {
        // The presenter is built only on the first injection, so later drawer views reuse it,
        // along with the intent of the activity that was current at that time.
        if (drawer == null) {
            Context context = app.context();
            // A single wrapper serves both PeopleApi and the presenter's own account access.
            AccountManagerWrapper accounts = new AccountManagerWrapper(AccountManager.get(context));
            OwnerStore owners = new OwnerStore(app.contentResolver(), new DeveloperProviderClient(),
                    new DeveloperListSyncer(app.tiaraService(), new DeveloperProviderClient()), app.clock());
            drawer = new NavigationDrawerPresenter(((Activity) view.getContext()).getIntent(),
                    new DrawerAdapter(view.getContext()), navigation, resultDispatcher, new PeopleApi(accounts),
                    app.settings(), owners, Schedulers.io(), app.userHolder(), ProviderUtils.BASE_URI.getAuthority(),
                    app.flags(), new ErrorDisplayer(context), new Dependencies(context),
                    new NotificationSync(context, Schedulers.io()), accounts, navigationEvents);
            // From here on, AccountsUpdateListener passes device account changes to this
            // presenter.
            accountSyncManager.target = drawer;
        }
        // The same presenter fills all three roles, but each view gets its own new account lists.
        view.drawerLockState = drawer;
        view.accounts = new AccountList();
        view.authorizedAccounts = new AccountList();
        view.ownerListener = drawer;
        view.accountActions = drawer;
    }

    @Override
    public NonDeveloperScreenComponent.Builder nonDeveloperScreenComponentBuilder() {
        // Passes the drawer field as it is now, which is null until a drawer view has been
        // injected.
        return new NonDeveloperScreenComponentImpl.Builder(drawer);
    }

    @Override
    public void inject(ScreenContainerAndroidView view) {
        // Swaps screens with no animation: the old views are cleared, the new screen is added, and
        // completion is reported at once, on the same call.
        view.transitioner = (container, screen, listener) -> {
            container.removeAllViews();
            container.addView(screen);
            listener.onTraversalCompleted();
        };
    }

    @Override
    public ScreenNavigator.Factory navigatorFactory() {
        // A new factory on each call, sharing this component and the navigation event stream.
        return new ScreenNavigator.Factory(this, navigationEvents);
    }

    @Override
    public AppListComponent.Builder appListComponentBuilder() {
        return new AppListComponentImpl.Builder(this);
    }

    /**
     * These getters keep nothing here; each returns what the application component returns.
     */
    @Override
    public Context context() {
        return app.context();
    }

    @Override
    public ContentResolver contentResolver() {
        return app.contentResolver();
    }

    @Override
    public Navigation navigation() {
        return navigation;
    }

    @Override
    public Flags flags() {
        return app.flags();
    }

    @Override
    public Clock clock() {
        return app.clock();
    }

    @Override
    public CurrentGaiaUserHolder userHolder() {
        return app.userHolder();
    }

    @Override
    public Settings settings() {
        return app.settings();
    }

    @Override
    public EventRecorder eventRecorder() {
        return app.eventRecorder();
    }

    @Override
    public TiaraService tiaraService() {
        return app.tiaraService();
    }

    /**
     * Unlike pinnedHelper, this builds a new syncer and new provider clients on each call. Each
     * client is passed for two constructor parameters.
     */
    @Override
    public ReviewsSyncer reviewsSyncer() {
        ReviewsProviderClient reviews = new ReviewsProviderClient();
        ReviewsContinuationTokenProviderClient tokens = new ReviewsContinuationTokenProviderClient();
        return new ReviewsSyncer(app.flags(), reviews, reviews, tokens, tokens, app.tiaraService());
    }

    /**
     * Each screen builder getter returns a new builder and passes this component as its parent.
     */
    @Override
    public ReviewsScreenComponent.ReviewsScreenBuilder getReviewsScreenBuilder() {
        return new ReviewsScreenComponentImpl.Builder(this);
    }

    @Override
    public ReviewDetailsScreenComponent.ReviewDetailsScreenBuilder getReviewDetailsScreenBuilder() {
        return new ReviewDetailsScreenComponentImpl.Builder(this);
    }

    @Override
    public RatingsScreenComponent.Builder ratingsScreenComponentBuilder() {
        return new RatingsScreenComponentImpl.Builder(this);
    }

    @Override
    public CrashesScreenComponent.Builder crashesScreenComponentBuilder() {
        return new CrashesScreenComponentImpl.Builder(this);
    }

    @Override
    public CrashDetailsScreenComponent.Builder crashDetailsScreenComponentBuilder() {
        return new CrashDetailsScreenComponentImpl.Builder(this);
    }

    @Override
    public StackTracesScreenComponent.StackTracesScreenBuilder getBuilder() {
        return new StackTracesScreenComponentImpl.Builder(this);
    }

    /**
     * The one instance made in the constructor.
     */
    @Override
    public PinnedHelper pinnedHelper() {
        return pinnedHelper;
    }

    @Override
    public ReviewFilter reviewFilter() {
        return app.getReviewFilter();
    }

    /**
     * The same dispatcher that was injected into the activity.
     */
    @Override
    public IntentResultDispatcher intentDispatcher() {
        return resultDispatcher;
    }

    @Override
    public AppScreenComponent.Builder builder6() {
        return new AppScreenComponentImpl.Builder(this);
    }

    @Override
    public InstallsScreenComponent.Builder newBuilder() {
        return new InstallsScreenComponentImpl.Builder(this);
    }

    @Override
    public RevenueScreenComponent.RevenueScreenBuilder getRevenueScreenBuilder() {
        return new RevenueScreenComponentImpl.Builder(this);
    }

    @Override
    public ReleasesScreenComponent.Builder releasesScreenComponentBuilder() {
        return new ReleasesScreenComponentImpl.Builder(this);
    }

    @Override
    public SettingsScreenComponent.SettingsScreenBuilder getSettingsScreenBuilder() {
        return new SettingsScreenComponentImpl.Builder(this);
    }
}
