package unnamed;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.activity.ActivityIntentResultDispatcher;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.navigation.ScreenNavigator;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The activity component, written out by hand: one instance of each provision for as long as
 * the activity's InjectorFragment lives.
 */
final class ActivityComponentImpl implements ActivityComponent {
    final ApplicationComponent app;
    final ActivityCallback<Activity> activityCallback = new ActivityCallback<>();
    final PublishSubject<NavigationEvent> navigationEvents = PublishSubject.create();
    final ActivityIntentResultDispatcher resultDispatcher;
    final NavigationStateStore navigationStateStore = new NavigationStateStore();
    final EventBus eventBus = new EventBus();
    final Observable<Boolean> debugLoggingFlag;
    final AccountSyncManager accountSyncManager;

    ActivityComponentImpl(ApplicationComponent app) {
        this.app = app;
        this.resultDispatcher = new ActivityIntentResultDispatcher(activityCallback.next());
        Flags flags = app.flags();
        this.debugLoggingFlag =
                Observable.fromCallable(flags::isDebugLoggingEnabled).subscribeOn(Schedulers.io());
        this.accountSyncManager = new AccountSyncManager(AccountManager.get(app.context()));
    }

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
    public void inject(ScreenContainerAndroidView view) {
        view.transitioner = (container, screen, listener) -> {
            container.removeAllViews();
            container.addView(screen);
            listener.onTraversalCompleted();
        };
    }

    @Override
    public ScreenNavigator.Factory navigatorFactory() {
        return new ScreenNavigator.Factory(this, navigationEvents);
    }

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
        throw new UnsupportedOperationException("FlowBackedNavigation is not wired yet");
    }

    @Override
    public Flags flags() {
        return app.flags();
    }

    @Override
    public Clock clock() {
        return app.clock();
    }
}
