package unnamed;

/**
 * The tiny card of the average of the ratings given on the app's latest production release's
 * version code, from the statistics table's ratings of each app version.
 */
final class AverageRatingPresenter extends TinyCardPresenter<AverageRatingCard, StatsTableResponse> {
    /** The latest production release; null if none. */
    private AppReleasesResponse.Release release;

    AverageRatingPresenter(ScreenState state) {
        super(state);
    }

    void setRelease(AppReleasesResponse.Release release) {
        this.release = release;
        show(data);
    }

    @Override
    protected void display(AverageRatingCard view, StatsTableResponse table) {
        long[] totals = table == null || release == null ? null : RatingsAverageTabPresenter.Figures
                .breakdown(table, ChartDimension.APP_VERSION).get(Long.toString(release.versionCode));
        if (totals != null) {
            view.setRating(totals[1] / (double) totals[0]);
        }
    }

    @Override
    public void onAction() {
        state.ratings.onAction();
    }
}
