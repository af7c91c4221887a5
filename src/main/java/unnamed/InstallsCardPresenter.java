package unnamed;

/** The tiny card of the installs since the latest production release. */
public class InstallsCardPresenter extends TinyCardPresenter<InstallsCardContract.View, DataPoint[]> {
    /** The installs screen's tab that a tap opens. */
    private final int tab;
    /** The latest production release; null if none. */
    private AppReleasesResponse.Release since;

    InstallsCardPresenter(ScreenState state) {
        this(state, 0);
    }

    InstallsCardPresenter(ScreenState state, int tab) {
        super(state);
        this.tab = tab;
    }

    void setSince(AppReleasesResponse.Release since) {
        this.since = since;
        show(data);
    }

    @Override
    protected void display(InstallsCardContract.View view, DataPoint[] points) {
        view.showStatusFor(this);
        if (points == null || points.length == 0) {
            return;
        }
        // From the release's day, or from the first day the figures cover if it is older.
        long from = points[0].timestampMillis;
        if (since != null && since.releaseTimeMillis > from) {
            from = DateFormats.addDays(new CivilDate(since.releaseTimeMillis), 0).millis;
        }
        long total = 0;
        for (DataPoint point : points) {
            if (point.timestampMillis >= from) {
                total += (long) point.value;
            }
        }
        view.setInstallSummary(total, new CivilDate(from));
    }

    @Override
    public void onAction() {
        state.open(new InstallsScreenArgs(state.app, state.details(), tab));
    }
}
