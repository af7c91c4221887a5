package unnamed;

import com.google.android.apps.playconsole.applist.AppListComponent;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.navigation.ScreenNavigator;

/**
 * The activity's component: the parent of every screen component, kept in InjectorFragment. It is
 * the app list's parent Component, which gives the builders of every screen and the drawer.
 */
public interface ActivityComponent extends AppListComponent.Component {
    void inject(ScreenContainerAndroidView view);

    ScreenNavigator.Factory navigatorFactory();
}
