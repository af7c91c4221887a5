/*
 * Builds and binds the app list screen. Factory asks the parent Component for this screen's
 * builder, gives it a PresenterModule made from the navigation args' presenter state and a
 * ResourcesModule made from their resources, and builds the component. bindView then takes the
 * inflated screen view and binds the screen first and its inner list second. The parent Component
 * also hands out builders for the other screens, takes part in the drawer and common dependencies,
 * and can inject MainAndroidActivity.
 */
package com.google.android.apps.playconsole.applist;

import android.view.View;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.appscreen.AppScreenComponent;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenComponent;
import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponent;
import com.google.android.apps.playconsole.drawer.DrawerComponent;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.nondeveloperscreen.NonDeveloperScreenComponent;
import com.google.android.apps.playconsole.ratingsscreen.RatingsScreenComponent;
import com.google.android.apps.playconsole.releasesscreen.ReleasesScreenComponent;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenComponent;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenComponent;
import com.google.android.apps.playconsole.reviewsscreen.ReviewsScreenComponent;
import com.google.android.apps.playconsole.settingsscreen.SettingsScreenComponent;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenComponent;
import com.google.android.apps.playconsole.welcomescreen.WelcomeScreenComponent;

import unnamed.CommonComponent;
import unnamed.NavigationArgs;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class AppListComponent implements ScreenComponent {

    public static final class Factory implements ScreenComponentFactory {
        @Override
        public final ScreenComponent create(Object factory, ScreenComponentArgs args) {
            return ((Component) factory).appListComponentBuilder()
                    .withDataModule(new PresenterModule(((NavigationArgs) args).presenterState))
                    .withScreenModule(new ResourcesModule(((NavigationArgs) args).resources))
                    .build();
        }
    }

    /**
     * Both modules are set before build is called, as Factory does.
     */
    public interface Builder {
        AppListComponent build();

        Builder withDataModule(PresenterModule appListModule);

        Builder withScreenModule(ResourcesModule screenModule);
    }

    /**
     * The parent scope. Each screen reachable from the app list adds its BuilderProvider here.
     */
    public interface Component extends AppScreenComponent.BuilderProvider, CrashDetailsScreenComponent.BuilderProvider,
            CrashesScreenComponent.BuilderProvider, DrawerComponent, InstallsScreenComponent.BuilderProvider,
            NonDeveloperScreenComponent.BuilderProvider, RatingsScreenComponent.BuilderProvider,
            ReleasesScreenComponent.BuilderProvider, RevenueScreenComponent.BuilderProvider,
            ReviewDetailsScreenComponent.BuilderProvider, ReviewsScreenComponent.BuilderProvider,
            SettingsScreenComponent.BuilderProvider, StackTracesScreenComponent.BuilderProvider,
            WelcomeScreenComponent.BuilderProvider, CommonComponent {
        Builder appListComponentBuilder();

        void inject(MainAndroidActivity mainActivity);
    }

    /**
     * Receives the list inside the screen view, after bindScreen has run.
     */
    public abstract void bindAppList(AppListAndroidView appListView);

    public abstract void bindScreen(AppListScreenAndroidView appListScreenView);

    @Override
    public final void bindView(View view) {
        // The view must be an AppListScreenAndroidView. Its recyclerView field is set in
        // onFinishInflate, so binding must happen after inflation.
        AppListScreenAndroidView appListScreenView = (AppListScreenAndroidView) view;
        bindScreen(appListScreenView);
        bindAppList(appListScreenView.recyclerView);
    }
}
