package unnamed;

/** The crashes card's presenter: the crashes of the last days, their count and chart. */
public final class CrashesPresenter {
    private final ScreenState state;
    private final ChartHolder holder = new ChartHolder();
    private CrashesCard view;
    private DataPoint[] points;

    public CrashesPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(CrashesCard view) {
        this.view = view;
        view.bind(this);
        view.bindChart(holder);
        if (points != null) {
            show(points);
        }
    }

    void show(DataPoint[] points) {
        this.points = points;
        if (view != null) {
            view.setCount(ScreenState.total(points));
            holder.chart.setCrashesData(new SeriesData(holder.chart.getCrashesLegendLabel(), points));
        }
    }

    /** Opens the crashes screen. */
    public void onAction() {
        state.open(new CrashesScreenArgs(state.app, state.details()));
    }
}
