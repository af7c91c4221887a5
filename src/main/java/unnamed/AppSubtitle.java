package unnamed;

/** The lines under an app's title, as the server gives them: its package name and description. */
public final class AppSubtitle {
    public final String subtitle;
    public final String description;

    public AppSubtitle(String subtitle, String description) {
        this.subtitle = subtitle;
        this.description = description;
    }
}
