/*
 * Builds one AppListPresenter when the component is made, from the parent component's services, a
 * PinnedAppRequest and three syncers, each with its own provider client and the parent's tiara
 * service. Both bind methods then share that single presenter: bindAppList gives its adapter to
 * the list view, and bindScreen hands it to the screen view, routes both refresh gestures to it
 * and attaches it. The Builder must get both modules before build, which turns their values into
 * the user and developer id.
 */
package com.google.android.apps.playconsole.applist;

import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.provider.client.ManagedAppIdsProviderClient;
import com.google.android.apps.playconsole.provider.client.PinnedAppsProviderClient;
import com.google.android.apps.playconsole.sync.AppSyncer;
import com.google.android.apps.playconsole.sync.ManagedAppIdsSyncer;
import com.google.android.apps.playconsole.sync.PinnedAppsSyncer;

import unnamed.AppListPresenter;
import unnamed.CommonComponent;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;

/**
 * The app list's component, written out by hand: one presenter for the user and developer of the
 * screen's args, with what the activity component provides.
 */
public final class AppListComponentImpl extends AppListComponent {
    /**
     * Only one presenter per component, so the list and the screen bound from it share the same
     * adapter and state.
     */
    private final AppListPresenter presenter;

    /**
     * The parent's getters are called once, here, so every later bind reuses what the presenter
     * was given at construction.
     */
    AppListComponentImpl(CommonComponent parent, PinnedAppRequest developer) {
        presenter = new AppListPresenter(developer, parent.contentResolver(),
                parent.pinnedHelper(), parent.userHolder(), parent.navigation(), parent.flags(),
                parent.clock(),
                new PinnedAppsSyncer(new PinnedAppsProviderClient(), parent.tiaraService()),
                new ManagedAppIdsSyncer(new ManagedAppIdsProviderClient(), parent.tiaraService()),
                new AppSyncer(new AppProviderClient(), parent.tiaraService()));
    }

    @Override
    public void bindAppList(AppListAndroidView appListView) {
        appListView.attachAdapter(presenter.adapter);
    }

    @Override
    public void bindScreen(AppListScreenAndroidView appListScreenView) {
        appListScreenView.presenter = presenter;
        // The main and empty containers both refresh through the same presenter method, so a pull
        // works whether the list shows rows or its empty state.
        appListScreenView.mainSwipeContainer.setOnRefreshListener(presenter::refresh);
        appListScreenView.emptySwipeContainer.setOnRefreshListener(presenter::refresh);
        // Attach runs after the field and both listeners are set, so whatever the presenter does
        // on attach finds the view already wired.
        presenter.attach(appListScreenView);
    }

    /** Builds the component from the activity component and the args' modules. */
    public static final class Builder implements AppListComponent.Builder {
        private final CommonComponent parent;
        /**
         * Set by withDataModule; build casts its value to the GaiaUser.
         */
        private PresenterModule dataModule;
        /**
         * Set by withScreenModule; build casts its value to the Long developer id.
         */
        private ResourcesModule screenModule;

        public Builder(CommonComponent parent) {
            this.parent = parent;
        }

        @Override
        public AppListComponent build() {
            // Calling build before both setters leaves a null module field and throws
            // NullPointerException; a value of another type throws ClassCastException.
            return new AppListComponentImpl(parent,
                    new PinnedAppRequest((GaiaUser) dataModule.value, (Long) screenModule.value));
        }

        @Override
        public Builder withDataModule(PresenterModule appListModule) {
            dataModule = appListModule;
            return this;
        }

        @Override
        public Builder withScreenModule(ResourcesModule screenModule) {
            this.screenModule = screenModule;
            return this;
        }
    }
}
