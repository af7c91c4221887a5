package unnamed;

/** The revenue card's presenter: the revenue of the last days, its total and chart. */
public final class RevenueCardPresenter {
    private final ScreenState state;
    private final RevenueChartHolder holder = new RevenueChartHolder();
    private RevenueCard view;
    private DataPoint[] points;
    /** The code of the currency the server counts the revenue in, cents of it; empty if unknown. */
    private String currency;

    public RevenueCardPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(RevenueCard view) {
        this.view = view;
        view.setPresenter(this);
        view.setChart(holder);
        if (points != null) {
            show(points, currency);
        }
    }

    void show(DataPoint[] points, String currency) {
        this.points = points;
        this.currency = currency;
        if (view != null && !currency.isEmpty()) {
            view.setRevenue(ScreenState.total(points) / 100.0, currency);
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
