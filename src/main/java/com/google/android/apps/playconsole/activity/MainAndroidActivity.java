package com.google.android.apps.playconsole.activity;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import androidx.drawerlayout.widget.DrawerLayout;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.ActivityLauncher;
import unnamed.ApplicationComponent;
import unnamed.AccountSyncManager;
import unnamed.AccountsUpdateListener;
import unnamed.BackTransition;
import unnamed.DefaultNavigator;
import unnamed.DefaultStateChanger;
import unnamed.DefaultStrategy;
import unnamed.DrawerListener;
import unnamed.EventBus;
import unnamed.FlowConfigBuilder;
import unnamed.FlowContextWrapper;
import unnamed.FlowHost;
import unnamed.FlowInstaller;
import unnamed.HasComponent;
import unnamed.HistoryState;
import unnamed.HistoryStorage;
import unnamed.InjectorFragment;
import unnamed.Interceptor;
import unnamed.KeyChangeListener;
import unnamed.LifecycleHook;
import unnamed.NavigationCallback;
import unnamed.NavigationKey;
import unnamed.NavigationStateStore;
import unnamed.NavigatorBuilder;
import unnamed.Observable;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PopOperation;
import unnamed.ResultRetryTask;
import unnamed.ReviewFilter;
import unnamed.BaseActivity;

public final class MainAndroidActivity extends BaseActivity implements HasComponent {
    public ActivityLauncher resultDispatcher;
    public NavigationStateStore navigationStateStore;
    public EventBus eventBus;
    public Observable<Boolean> flagObservable;
    public LifecycleHook lifecycleHook;
    public ActivityCallback<Activity, ?> activityCallback;
    public AccountSyncManager accountSyncManager;
    private InjectorFragment injectorFragment;

    /**
     * Flow is installed before super.attachBaseContext, so the activity attaches to the
     * FlowContextWrapper instead of the raw context.
     */
    protected final void attachBaseContext(Context context) {
        FlowConfigBuilder localFlowConfigBuilder = FlowHost.configure(context, this);
        localFlowConfigBuilder.defaultKey = DefaultStrategy.INSTANCE;
        localFlowConfigBuilder.interceptor = new SignInInterceptor(context.getApplicationContext(), this);
        localFlowConfigBuilder.stateChanger = new DefaultStateChanger();
        // Installing Flow twice into one activity is refused with an IllegalStateException.
        if (FlowInstaller.find(localFlowConfigBuilder.activity) != null) {
            throw new IllegalStateException("Flow is already installed in this Activity.");
        }
        Interceptor interceptor = localFlowConfigBuilder.interceptor;
        if (interceptor == null) {
            NavigatorBuilder navigatorBuilder = new NavigatorBuilder(localFlowConfigBuilder.activity, new HistoryStorage(localFlowConfigBuilder.activity));
            HistoryStorage historyStorage = navigatorBuilder.historyStorage == null
                    ? new HistoryStorage(navigatorBuilder.activity)
                    : navigatorBuilder.historyStorage;
            interceptor = new DefaultNavigator(navigatorBuilder.activity, historyStorage);
        }
        Object defaultKey = localFlowConfigBuilder.defaultKey == null
                ? "Hello, World!"
                : localFlowConfigBuilder.defaultKey;
        // History starts with exactly one entry, the default key, so it is non-empty from the
        // start.
        HistoryState history = HistoryState.emptyBuilder().push(defaultKey).build();
        Application application = (Application) localFlowConfigBuilder.baseContext.getApplicationContext();
        FlowInstaller.install(application, localFlowConfigBuilder.activity, localFlowConfigBuilder.stateChanger,
                        history,
                        interceptor,
                        new KeyChangeListener(localFlowConfigBuilder.keyChangeConfig));
        super.attachBaseContext(new FlowContextWrapper(localFlowConfigBuilder.baseContext, localFlowConfigBuilder.activity));
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().getDecorView().setSystemUiVisibility(1280);
        ((ActivityComponent) getComponent()).inject(this);
        setContentView(2130968609);
        // The callback gets this activity here and null in onDestroy.
        activityCallback.call(this);
        DrawerLayout localDrawerLayout = (DrawerLayout) findViewById(2131623974);
        localDrawerLayout.a(1);
        localDrawerLayout.a(new DrawerListener(this));
        AccountSyncManager localAccountSyncManager = accountSyncManager;
        // The null check stops a second accounts listener from being added to the same manager.
        // onDestroy removes the listener and clears it so a later onCreate can register again.
        if (localAccountSyncManager.accountsListener == null) {
            localAccountSyncManager.accountsListener = new AccountsUpdateListener(localAccountSyncManager);
            localAccountSyncManager.accountManager.addOnAccountsUpdatedListener(localAccountSyncManager.accountsListener, null, false);
        }
    }

    protected final void onResume() {
        super.onResume();
        HistoryState state = FlowHost.get(this).history;
        // Reports the top of the history, its last entry. This relies on the history being
        // non-empty.
        navigationStateStore.onScreenResumed((Parcelable) state.entries.get(state.entries.size() - 1));
        lifecycleHook.start();
        eventBus.post(123);
    }

    protected final void onPause() {
        super.onPause();
        HistoryState state = FlowHost.get(this).history;
        navigationStateStore.onScreenPaused((Parcelable) state.entries.get(state.entries.size() - 1));
        lifecycleHook.stop();
    }

    /**
     * Undoes what onCreate set up before calling super.onDestroy.
     */
    protected final void onDestroy() {
        if (activityCallback != null) {
            activityCallback.call(null);
        }
        AccountSyncManager localAccountSyncManager = accountSyncManager;
        if (localAccountSyncManager.accountsListener != null) {
            localAccountSyncManager.accountManager.removeOnAccountsUpdatedListener(localAccountSyncManager.accountsListener);
            localAccountSyncManager.accountsListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final Object getComponent() {
        // The component is kept by a fragment found by its tag. A recreated activity whose
        // fragment manager still has that fragment reuses its component.
        if (injectorFragment == null) {
            FragmentManager localFragmentManager = getFragmentManager();
            injectorFragment = ((InjectorFragment) localFragmentManager.findFragmentByTag("dagger-fragment"));
            if (injectorFragment == null) {
                injectorFragment = new InjectorFragment();
                localFragmentManager.beginTransaction().add(injectorFragment, "dagger-fragment").commit();
                // Runs the commit at once so the fragment is attached before its component is read
                // below.
                localFragmentManager.executePendingTransactions();
            }
        }
        return ((ActivityComponent) injectorFragment.getComponent());
    }

    public final void onBackPressed() {
        DrawerLayout localDrawerLayout = (DrawerLayout) findViewById(2131623974);
        // An open drawer is closed first, and that uses up the back press.
        if ((localDrawerLayout != null) && (localDrawerLayout.f(8388611))) {
            localDrawerLayout.e(8388611);
            return;
        }
        // With more than one history entry, back pops the top one and navigates backward.
        // Otherwise the default back handling runs.
        FlowHost localFlowHost = FlowHost.get(this);
        if ((localFlowHost.history.size() > 1) && ((localFlowHost.history.size() > 1)
                || ((localFlowHost.traversal != null) && (localFlowHost.traversal.state != FlowHost.TraversalState.FINISHED)))) {
            PopOperation localPopOperation = localFlowHost.history.buildUpon();
            localPopOperation.pop();
            localFlowHost.navigate(localPopOperation.build(), BackTransition.BACKWARD);
            return;
        }
        super.onBackPressed();
    }

    protected final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Code 10 is the request code the sign-in interceptor passes with its permission request.
        // That result is retried by a posted task that runs after this callback returns. All other
        // codes go to resultDispatcher.
        if (paramInt1 == 10) {
            new Handler().postDelayed(new ResultRetryTask(this), 0L);
            return;
        }
        resultDispatcher.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    /**
     * Until a delegate exists, each navigation first prepares the session store and checks missing
     * permissions. When a request is issued, navigation is aborted. Once no request is needed, the
     * navigator is built and handles every later key.
     */
    public static final class SignInInterceptor
            implements Interceptor {
        public final MainAndroidActivity activity;
        private final ReviewFilter sessionStore;
        private final PermissionHelper permissionHelper;
        private boolean handled = false;
        private Interceptor delegate;

        SignInInterceptor(Context application, MainAndroidActivity activity) {
            this.activity = activity;
            ApplicationComponent localApplicationComponent = (ApplicationComponent) ((HasComponent) application).getComponent();
            sessionStore = localApplicationComponent.getReviewFilter();
            permissionHelper = localApplicationComponent.getPermissionHelper();
        }

        @Override
        public final void intercept(NavigationKey navigationKey, NavigationCallback callback) {
            if (delegate == null) {
                // After a request has been issued, further navigations are aborted without asking
                // again.
                if (handled) {
                    handled = true;
                    callback.abort();
                    return;
                }
                this.sessionStore.prepare();
                PermissionHelper localPermissionHelper = permissionHelper;
                // Request code 10 here must match the code onActivityResult checks.
                if (localPermissionHelper.requestIfNeeded(localPermissionHelper.getMissingPermissions(activity), this.activity, 10, new PermissionCallback(this))) {
                    handled = true;
                    callback.abort();
                    return;
                }
                delegate = ((ActivityComponent) activity.getComponent()).navigatorFactory().create(activity);
            }
            delegate.intercept(navigationKey, callback);
        }
    }
}
