package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listing experiments card's presenter, shown when the app has experiments: their rows and
 * chart, and the way to each experiment.
 */
public final class ListingExperimentsPresenter {
    public final RowFactory rowFactory;
    final List<ListingExperiment> experiments = new ArrayList<>();
    private final ChartDataSource dataSource = new ChartDataSource();
    private final ScreenState state;

    public ListingExperimentsPresenter(ScreenState state, RowFactory rowFactory) {
        this.state = state;
        this.rowFactory = rowFactory;
    }

    void bind(ListingExperimentsCard view) {
        view.bind(this);
        view.bindExperiments(experiments);
        view.bindDataSource(dataSource);
        view.setChartVisible(!experiments.isEmpty());
    }

    /** Opens the listing experiments. */
    public void onAction() {
        // The hook of the listing experiments screen (issue 14): open its args here once they
        // exist, and fill experiments and the chart with the data it reads.
    }

    /** Opens one experiment. */
    public void onExperimentClick(ListingExperiment experiment) {
        // The hook of the listing experiment screen (issue 14): open the experiment here.
    }
}
