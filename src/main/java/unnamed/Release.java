package unnamed;

/** The latest release of an app on a track, as the release info card shows it. */
public final class Release {
    private final String versionName;
    private final long releaseDate;
    private final ReleaseModel.Status status;
    private final double rolloutPercent;
    private final boolean loading;

    public Release(String versionName, long releaseDate, ReleaseModel.Status status,
            double rolloutPercent, boolean loading) {
        this.versionName = versionName;
        this.releaseDate = releaseDate;
        this.status = status;
        this.rolloutPercent = rolloutPercent;
        this.loading = loading;
    }

    /** A percentage (0 to 100) as a fraction (0 to 1). */
    public static double toFraction(double percent) {
        return percent / 100.0;
    }

    public String getVersionName() {
        return versionName;
    }

    /** Milliseconds since the epoch. */
    public long getReleaseDate() {
        return releaseDate;
    }

    public ReleaseModel.Status getStatus() {
        return status;
    }

    /** Share of users that get the release, 0 to 100. */
    public double getRolloutPercent() {
        return rolloutPercent;
    }

    public boolean isLoading() {
        return loading;
    }
}
