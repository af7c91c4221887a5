package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.appscreen.AppScreenComponent;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import java.util.Objects;

/**
 * Opens the dashboard of one app of a developer account: from a tapped app row, or from a
 * notification about the app. The drawer selects the app's developer while it is shown.
 */
public class AppScreenArgs extends NavigationTarget implements NavigationMarker {
    /** The user whose developer account holds the app. */
    public final GaiaUser presenter;
    /** The developer account's id. */
    public final Long resources;
    /** The app's id. */
    public final Long config;
    /** The app's package name and title as the opener knows them; null if unknown. */
    public final AppDetails data;

    public AppScreenArgs(GaiaUser user, long developerId, long appId, AppDetails details) {
        super(user, developerId);
        this.presenter = user;
        this.resources = developerId;
        this.config = appId;
        this.data = details;
    }

    @Override
    public String getKey() {
        return "App";
    }

    /** The developer's app list, which back leads to when a notification opened the app. */
    @Override
    public ScreenComponentArgs getParent() {
        return new NavigationArgs(user, developerId);
    }

    @Override
    public ScreenComponentFactory<?> getComponentFactory() {
        return new AppScreenComponent.Factory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_screen;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppScreenArgs && ((AppScreenArgs) other).developerId == developerId
                && ((AppScreenArgs) other).config.equals(config)
                && Objects.equals(((AppScreenArgs) other).user, user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, developerId, config);
    }
}
