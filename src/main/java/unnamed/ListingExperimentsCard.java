package unnamed;

import java.util.List;

/** The listing experiments card, as its presenter sees it. */
public interface ListingExperimentsCard {
    void bind(ListingExperimentsPresenter presenter);

    void bindExperiments(List<ListingExperiment> experiments);

    void bindDataSource(ChartDataSource dataSource);

    void setChartVisible(boolean visible);
}
