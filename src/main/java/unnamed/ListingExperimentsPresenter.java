package unnamed;

import android.widget.Toast;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.ListingExperimentsProviderClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The listing experiments' presenter. On the app screen, the card's, shown when the app has
 * experiments: their rows and the newest one's chart, and the way to each experiment. On the
 * listing experiment screen, that experiment's: its summary, chart and variants, and its action.
 */
public final class ListingExperimentsPresenter {
    public final RowFactory rowFactory;
    final List<ListingExperiment> experiments = new ArrayList<>();
    /** The experiments as the server sent them, in the rows' order. */
    private StoreListingExperiment[] stored = new StoreListingExperiment[0];
    private final ChartDataSource dataSource = new ChartDataSource();
    private final ScreenState state;
    private final CommonComponent parent;
    private final AppRequest app;
    /** The experiment the screen shows. */
    private final String experimentId;
    private ListingExperimentsView view;

    public ListingExperimentsPresenter(ScreenState state, RowFactory rowFactory) {
        this(state, rowFactory, state.parent, state.app, null);
    }

    /** The listing experiment screen's presenter, of the app's experiment with the id. */
    public ListingExperimentsPresenter(CommonComponent parent, AppRequest app, String experimentId) {
        this(null, null, parent, app, experimentId);
    }

    private ListingExperimentsPresenter(ScreenState state, RowFactory rowFactory, CommonComponent parent,
            AppRequest app, String experimentId) {
        this.state = state;
        this.rowFactory = rowFactory;
        this.parent = parent;
        this.app = app;
        this.experimentId = experimentId;
    }

    void bind(ListingExperimentsCard view) {
        view.bind(this);
        view.bindExperiments(experiments);
        view.bindDataSource(dataSource);
        view.setChartVisible(!experiments.isEmpty());
        if (stored.length > 0) {
            dataSource.chart.setExperimentData(series(stored[0]), RevenueItem.DAILY);
        }
    }

    /** Keeps the app's experiments for the card: each one's row, and the newest one's chart. */
    void show(ListingExperimentsResponse response) {
        stored = response.experiments;
        experiments.clear();
        for (StoreListingExperiment experiment : stored) {
            experiments.add(new ListingExperiment(experiment.name, ExperimentUtils.rowStatus(experiment.getStatus()),
                    experiment.getOutcome() == StoreListingExperiment.Outcome.BETTER_TREATMENT,
                    experiment.variants.length == 0 ? 0 : experiment.variants[0].points.length));
        }
    }

    /** Opens the listing experiments: the newest. */
    public void onAction() {
        if (stored.length > 0) {
            open(stored[0]);
        }
    }

    /** Opens one experiment. */
    public void onExperimentClick(ListingExperiment experiment) {
        open(stored[experiments.indexOf(experiment)]);
    }

    private void open(StoreListingExperiment experiment) {
        state.open(new ListingExperimentsScreenArgs(app, experiment.id));
    }

    /** Shows the screen's experiment, as stored or from the server. */
    public void attach(ListingExperimentsView view) {
        this.view = view;
        view.setContentShown(false);
        load(service -> service.getListingExperiments(app), false);
    }

    /**
     * The action of a finished experiment: ends it, applying the variant that did better, or
     * keeping the current listing when none did.
     */
    public void onExperimentAction(StoreListingExperiment experiment, String variantName) {
        view.setActionEnabled(false);
        String applied = experiment.getOutcome() == StoreListingExperiment.Outcome.BETTER_TREATMENT ? variantName : "";
        load(service -> service.endListingExperiment(app, experiment.id, applied), true);
    }

    private void load(Func1<TiaraService, Single<ProviderRequest<ListingExperimentsResponse>>> fetch,
            boolean refresh) {
        Single<ProviderRequest<ListingExperimentsResponse>> call = fetch.call(parent.tiaraService());
        Single.fromCallable(() -> (ListingExperimentsResponse) new ListingExperimentsProviderClient()
                .readOrFetch(parent.contentResolver(), app, call, refresh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showExperiment, error -> {
                    view.setActionEnabled(true);
                    Toast.makeText(parent.context(), R.string.error_generic, Toast.LENGTH_LONG).show();
                });
    }

    private void showExperiment(ListingExperimentsResponse response) {
        StoreListingExperiment experiment = response.find(experimentId);
        if (experiment == null) {
            return;
        }
        boolean showAction = experiment.getStatus() == StoreListingExperiment.Status.FINISHED;
        view.bindExperiment(experiment, showAction);
        view.setChartData(dataSource);
        // The chart's colours are set first: the variants' rows take them.
        dataSource.chart.setExperimentData(series(experiment), RevenueItem.DAILY);
        view.bindResults(new ExperimentResultsAdapterFactory(parent::intentDispatcher, () -> this),
                Arrays.asList(experiment.variants), experiment.name, experiment.getMetric(), showAction);
        view.setContentShown(true);
        view.setActionEnabled(true);
        view.maybeLoadChart(parent.reviewFilter());
    }

    /** One line per variant: its metric day by day. */
    private static List<SeriesData> series(StoreListingExperiment experiment) {
        List<SeriesData> series = new ArrayList<>();
        for (ExperimentResult variant : experiment.variants) {
            series.add(new SeriesData(variant.name, variant.points));
        }
        return series;
    }
}
