package com.google.android.apps.playconsole.applist;

import android.view.View;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.CommonComponent;
import unnamed.NavigationArgs;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

/**
 * Per-screen component for the app list. Subclasses supply the two bind steps and bindView calls
 * them in order.
 */
public abstract class AppListComponent implements ScreenComponent {

    /**
     * Builds this component from the parent Component. factory must be a Component and args must
     * be NavigationArgs, otherwise the casts throw ClassCastException.
     */
    public static final class Factory implements ScreenComponentFactory {
        @Override
        public final ScreenComponent create(Object factory, ScreenComponentArgs args) {
            // The presenter state goes into the data module and the resources into the screen
            // module.
            return ((BuilderProvider) factory).appListComponentBuilder()
                    .withDataModule(new PresenterModule(((NavigationArgs) args).presenterState))
                    .withScreenModule(new ResourcesModule(((NavigationArgs) args).resources))
                    .build();
        }
    }

    public interface Builder {
        AppListComponent build();

        Builder withDataModule(PresenterModule appListModule);

        Builder withScreenModule(ResourcesModule screenModule);
    }

    /** What the Factory builds this component from: the activity component. */
    public interface BuilderProvider {
        Builder appListComponentBuilder();
    }

    /**
     * Parent component. It exposes builders for the other screens plus the drawer and common
     * bindings, and injects the main activity.
     */
    // Until every screen builds, it extends only what builds (TEAM.md "DI"); the first commit also
    // lists AppScreen, CrashDetailsScreen, CrashesScreen, InstallsScreen, NonDeveloperScreen,
    // RatingsScreen, ReleasesScreen, RevenueScreen, ReviewDetailsScreen, ReviewsScreen,
    // SettingsScreen, StackTracesScreen and WelcomeScreen Component.BuilderProvider and
    // DrawerComponent.
    public interface Component extends BuilderProvider, CommonComponent {
        Builder appListComponentBuilder();

        void inject(MainAndroidActivity mainActivity);
    }

    public abstract void bindAppList(AppListAndroidView appListView);

    public abstract void bindScreen(AppListScreenAndroidView appListScreenView);

    @Override
    public final void bindView(View view) {
        // view must be an AppListScreenAndroidView.
        AppListScreenAndroidView appListScreenView = (AppListScreenAndroidView) view;
        // The screen is bound before the list inside it.
        bindScreen(appListScreenView);
        // recyclerView is only set in onFinishInflate, so the view must be inflated before
        // bindView.
        bindAppList(appListScreenView.recyclerView);
    }
}
