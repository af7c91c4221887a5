package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.applist.AppListComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import java.util.Objects;

/**
 * The app list of one developer account, as one user sees it: the start screen once a developer
 * is picked. Its component gets the user as the presenter's state and the developer's id as the
 * screen's resources. The drawer selects the developer while it is shown, and lists it as the
 * selected developer's entry.
 */
public class NavigationArgs extends NavigationTarget implements NavigationMarker, DeveloperNavigation {
    /** The signed-in user. */
    public final GaiaUser presenterState;
    /** The developer account's id. */
    public final Long resources;

    public NavigationArgs(GaiaUser user, long developerId) {
        super(user, developerId);
        this.presenterState = user;
        this.resources = developerId;
    }

    @Override
    public String getKey() {
        return "AppList";
    }

    @Override
    public boolean opensDrawer() {
        return true;
    }

    /** A root screen: picking another developer replaces the history. */
    @Override
    public boolean canPush() {
        return false;
    }

    @Override
    public ScreenComponentFactory<?> getComponentFactory() {
        return new AppListComponent.Factory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_list_screen;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NavigationArgs
                && presenterState.equals(((NavigationArgs) other).presenterState)
                && resources.equals(((NavigationArgs) other).resources);
    }

    @Override
    public int hashCode() {
        return Objects.hash(presenterState, resources);
    }
}
