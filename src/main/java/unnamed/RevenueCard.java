package unnamed;

/** The revenue card, as its presenter sees it. */
public interface RevenueCard {
    void setPresenter(RevenueCardPresenter listener);

    void setRevenue(double totalRevenue, String currency);

    void setChart(RevenueChartHolder holder);
}
