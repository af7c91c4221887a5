package unnamed;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.applist.AppListComponent;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenComponent;
import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponent;
import com.google.android.apps.playconsole.appscreen.AppScreenComponent;
import com.google.android.apps.playconsole.drawer.DrawerComponent;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.navigation.ScreenNavigator;
import com.google.android.apps.playconsole.nondeveloperscreen.NonDeveloperScreenComponent;
import com.google.android.apps.playconsole.ratingsscreen.RatingsScreenComponent;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenComponent;
import com.google.android.apps.playconsole.releasesscreen.ReleasesScreenComponent;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenComponent;
import com.google.android.apps.playconsole.reviewsscreen.ReviewsScreenComponent;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenComponent;
import com.google.android.apps.playconsole.settingsscreen.SettingsScreenComponent;
import com.google.android.apps.playconsole.welcomescreen.WelcomeScreenComponent;

/**
 * The activity's component: the parent of every screen component, kept in InjectorFragment.
 */
public interface ActivityComponent extends CommonComponent, RatingsScreenComponent.BuilderProvider,
        AppListComponent.BuilderProvider, ReviewsScreenComponent.BuilderProvider,
        ReviewDetailsScreenComponent.BuilderProvider, CrashesScreenComponent.BuilderProvider,
        CrashDetailsScreenComponent.BuilderProvider, StackTracesScreenComponent.BuilderProvider,
        AppScreenComponent.BuilderProvider, InstallsScreenComponent.BuilderProvider,
        RevenueScreenComponent.BuilderProvider, DrawerComponent,
        NonDeveloperScreenComponent.BuilderProvider, ReleasesScreenComponent.BuilderProvider,
        SettingsScreenComponent.BuilderProvider, WelcomeScreenComponent.BuilderProvider {
    void inject(MainAndroidActivity activity);

    void inject(ScreenContainerAndroidView view);

    ScreenNavigator.Factory navigatorFactory();
}
