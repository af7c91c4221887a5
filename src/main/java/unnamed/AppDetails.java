package unnamed;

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
}
