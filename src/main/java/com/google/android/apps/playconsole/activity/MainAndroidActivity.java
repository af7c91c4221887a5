/*
 * Hosts the app's navigation. It installs Flow into the base context, injects fields from a
 * component held in a fragment added by tag, and wires up the drawer and the account listener.
 * Navigation passes through SignInInterceptor, which first asks for missing permissions with
 * request code 10 and only then builds the real navigator. onActivityResult catches that code and
 * posts a ResultRetryTask. Resume and pause report the top history key and start or stop the
 * lifecycle hook, and onDestroy undoes what onCreate registered.
 */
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
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.R;

import flow.Dispatcher;
import flow.Flow;
import flow.Traversal;
import flow.TraversalCallback;

import rx.Observable;

import unnamed.ActivityCallback;
import unnamed.ActivityComponent;
import unnamed.ApplicationComponent;
import unnamed.AccountSyncManager;
import unnamed.AccountsUpdateListener;
import unnamed.DefaultStateChanger;
import unnamed.DefaultStrategy;
import unnamed.DrawerListener;
import unnamed.EventBus;
import unnamed.HasComponent;
import unnamed.InjectorFragment;
import unnamed.LifecycleHook;
import unnamed.NavigationStateStore;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.ResultRetryTask;
import unnamed.ReviewFilter;
import unnamed.BaseActivity;

public final class MainAndroidActivity extends BaseActivity implements HasComponent {
    public ActivityIntentResultDispatcher resultDispatcher;
    public NavigationStateStore navigationStateStore;
    public EventBus eventBus;
    public Observable<Boolean> flagObservable;
    public LifecycleHook lifecycleHook;
    public ActivityCallback<Activity> activityCallback;
    public AccountSyncManager accountSyncManager;
    private InjectorFragment injectorFragment;

    /**
     * Flow has to be installed before super.attachBaseContext so the wrapped context becomes the
     * activity's base. Flow.get(this) in later callbacks depends on this.
     */
    protected final void attachBaseContext(Context context) {
        Context flowContext = Flow.configure(context, this)
                .defaultKey(DefaultStrategy.INSTANCE)
                .dispatcher(new SignInInterceptor(context.getApplicationContext(), this))
                .keyParceler(new DefaultStateChanger())
                .install();
        super.attachBaseContext(flowContext);
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().getDecorView().setSystemUiVisibility(1280);
        ((ActivityComponent) getComponent()).inject(this);
        setContentView(R.layout.main_activity);
        // Hands this activity to the callback; onDestroy passes null to clear it.
        activityCallback.call(this);
        DrawerLayout localDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer starts locked closed, so a swipe can't open it.
        localDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        localDrawerLayout.addDrawerListener(new DrawerListener(this));
        AccountSyncManager localAccountSyncManager = accountSyncManager;
        // The null check stops a second registration. Passing false means the listener isn't
        // called right away with the current accounts. onDestroy removes the listener and resets
        // the field so a later onCreate registers again.
        if (localAccountSyncManager.accountsListener == null) {
            localAccountSyncManager.accountsListener = new AccountsUpdateListener(localAccountSyncManager);
            localAccountSyncManager.accountManager.addOnAccountsUpdatedListener(localAccountSyncManager.accountsListener, null, false);
        }
    }

    protected final void onResume() {
        super.onResume();
        // Reports the top of the history. This relies on the history being non-empty.
        navigationStateStore.onScreenResumed((Parcelable) Flow.get(this).getHistory().top());
        lifecycleHook.start();
        eventBus.post(123);
    }

    protected final void onPause() {
        super.onPause();
        navigationStateStore.onScreenPaused((Parcelable) Flow.get(this).getHistory().top());
        lifecycleHook.stop();
    }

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
        // The fragment is looked up by tag first, so an existing one is reused instead of a second
        // being added. executePendingTransactions runs the commit at once, before the component is
        // read.
        if (injectorFragment == null) {
            FragmentManager localFragmentManager = getFragmentManager();
            injectorFragment = ((InjectorFragment) localFragmentManager.findFragmentByTag("dagger-fragment"));
            if (injectorFragment == null) {
                injectorFragment = new InjectorFragment();
                localFragmentManager.beginTransaction().add(injectorFragment, "dagger-fragment").commit();
                localFragmentManager.executePendingTransactions();
            }
        }
        return ((ActivityComponent) injectorFragment.getComponent());
    }

    public final void onBackPressed() {
        DrawerLayout localDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open start drawer is closed, and that uses up the back press.
        if ((localDrawerLayout != null) && (localDrawerLayout.isDrawerOpen(Gravity.START))) {
            localDrawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // With more than one history entry, or a traversal pending, back pops the top one and
        // navigates backward. Otherwise the default back handling runs.
        if (!Flow.get(this).goBack()) {
            super.onBackPressed();
        }
    }

    protected final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // 10 is the request code SignInInterceptor passes to requestIfNeeded. The retry is posted
        // with zero delay, so it runs on a later pass of the main looper, not inside this
        // callback; any other code goes to resultDispatcher.
        if (paramInt1 == 10) {
            new Handler().postDelayed(new ResultRetryTask(this), 0L);
            return;
        }
        resultDispatcher.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    /**
     * Flow dispatcher that holds back navigation on permissions. Until it has a delegate, each
     * dispatch prepares the session store and checks for missing permissions. If requestIfNeeded
     * returns true, the traversal completes without showing anything. Otherwise it builds the
     * navigator from the activity component and forwards this traversal and every later one to it.
     */
    public static final class SignInInterceptor
            implements Dispatcher {
        public final MainAndroidActivity activity;
        private final ReviewFilter sessionStore;
        private final PermissionHelper permissionHelper;
        /**
         * Set to true once requestIfNeeded has returned true; nothing in this class sets it back
         * to false.
         */
        private boolean handled = false;
        private Dispatcher delegate;

        SignInInterceptor(Context application, MainAndroidActivity activity) {
            this.activity = activity;
            // The application context must implement HasComponent and return an
            // ApplicationComponent, or these casts throw.
            ApplicationComponent localApplicationComponent = (ApplicationComponent) ((HasComponent) application).getComponent();
            sessionStore = localApplicationComponent.getReviewFilter();
            permissionHelper = localApplicationComponent.getPermissionHelper();
        }

        @Override
        public final void dispatch(Traversal navigationKey, TraversalCallback callback) {
            if (delegate == null) {
                // After a request has been issued, further navigations are aborted without asking
                // again: each completes without showing anything, and ResultRetryTask starts over.
                if (handled) {
                    handled = true;
                    callback.onTraversalCompleted();
                    return;
                }
                this.sessionStore.prepare();
                PermissionHelper localPermissionHelper = permissionHelper;
                if (localPermissionHelper.requestIfNeeded(localPermissionHelper.getMissingPermissions(activity), this.activity, 10, new PermissionCallback(this))) {
                    handled = true;
                    callback.onTraversalCompleted();
                    return;
                }
                // Created only once no permission request blocks; after that the checks above are
                // skipped.
                delegate = ((ActivityComponent) activity.getComponent()).navigatorFactory().create(activity);
            }
            delegate.dispatch(navigationKey, callback);
        }
    }
}
