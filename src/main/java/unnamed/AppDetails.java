package unnamed;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.provider.client.AppProviderClient;

import java.io.Serializable;

/** The app a detail screen shows, for its title and links. */
public final class AppDetails implements Serializable {
    private final String packageName;
    private final String title;

    public AppDetails(String packageName, String title) {
        this.packageName = packageName;
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    /** The stored title and package of the app, or null when it was never synced. */
    public static AppDetails read(ContentProviderClient client, AppRequest app) throws ProviderException {
        TimedResult<ReleasesTitleData> stored =
                (TimedResult<ReleasesTitleData>) new AppProviderClient().read(client, app, 0);
        // The server gives the app's package as its title's subtitle.
        return stored.isPresent() ? new AppDetails(stored.value.subtitle, stored.value.title) : null;
    }
}
