package unnamed;

/** The revenue card's presenter: the revenue of the last days, its total and chart. */
public final class RevenueCardPresenter {
    /** The server counts revenue in cents of this currency. */
    static final String CURRENCY = "USD";
    private final ScreenState state;
    private final RevenueChartHolder holder = new RevenueChartHolder();
    private RevenueCard view;
    private DataPoint[] points;

    public RevenueCardPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(RevenueCard view) {
        this.view = view;
        view.setPresenter(this);
        view.setChart(holder);
        if (points != null) {
            show(points);
        }
    }

    void show(DataPoint[] points) {
        this.points = points;
        if (view != null) {
            view.setRevenue(ScreenState.total(points) / 100.0, CURRENCY);
            DataPoint[] amounts = new DataPoint[points.length];
            for (int i = 0; i < points.length; i++) {
                amounts[i] = new DataPoint();
                amounts[i].timestampMillis = points[i].timestampMillis;
                amounts[i].value = points[i].value / 100.0;
            }
            holder.chart.setRevenueData(new SeriesData(holder.chart.getRevenueLegendLabel(), amounts));
        }
    }

    /** Opens the revenue screen. */
    public void onAction() {
        state.open(new RevenueScreenArgs(state.app, state.details()));
    }
}
