/*
 * Presents the installs card: the constructor starts loading the app's daily install series
 * through the screen state, and both the result and an error end in show, which keeps the points
 * and draws them if a card is bound. bind may come before or after the data arrives; whichever
 * happens second does the drawing, since show stores the points and bind replays them. onAction
 * opens the installs screen for the same app.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

/**
 * The installs card's presenter: loads the app's daily installs over the days the stats cover,
 * shows their count and chart, and opens the installs screen.
 */
public final class CardActions {
    private final Navigation navigation;
    private final Context context;
    private final ChartBinding binding;
    private final AppRequest app;
    private final AppDetails details;
    private final int trafficSource;
    private InstallsCard view;
    /** The daily installs; null until loaded. */
    private DataPoint[] points;

    public CardActions(ScreenState state, StatsSeriesSyncer syncer, StatsSeriesProviderClient client,
            ChartBinding binding, long developerId, Clock clock, long appId, GaiaUser user,
            Boolean refresh, Navigation navigation, AppDetails details, Context context, Flags flags,
            int trafficSource) {
        this.navigation = navigation;
        this.context = context;
        this.binding = binding;
        this.details = details;
        this.trafficSource = trafficSource;
        this.app = new AppRequest(new PinnedAppRequest(user, developerId), appId);
        // The same request goes to the read of stored data and to the sync, so both cover the date
        // range the clock and flags give.
        StatsRequest request = new StatsRequest(app, 0, ScreenState.dateRange(clock, flags), 1);
        state.run(refresh, request, client, ScreenState.sync(syncer, request),
                (GetStatsSeriesMobileResponse response) -> show(ScreenState.points(response)),
                error -> show(new DataPoint[0]));
    }

    public void bind(InstallsCard view) {
        this.view = view;
        view.bind(this);
        view.bindChart(binding);
        // Replays points that loaded before this card was bound.
        if (points != null) {
            show(points);
        }
    }

    private void show(DataPoint[] points) {
        this.points = points;
        // With no bound card the points are only kept, for bind to draw later.
        if (view == null) {
            return;
        }
        long count = ScreenState.total(points);
        // Status 0 says the data is missing; 2 that the figures are daily ones.
        view.setStatus(points.length == 0 ? 0 : 2, context.getString(R.string.installs_all_tracks));
        view.setCount(count, trafficSource);
        // The percentage is always reported absent; the double cast gets Absent past the
        // Result<Double> type.
        view.setPercentage((Result<Double>) (Result) Absent.INSTANCE, trafficSource);
        // The series label depends on the traffic source given at construction, so the chart and
        // count describe the same source.
        binding.chart.setInstallsData(new SeriesData(binding.chart.getInstallsSeriesLabel(trafficSource), points));
    }

    /** Opens the installs screen. */
    public void onAction() {
        navigation.navigateTo(new InstallsScreenArgs(app, details));
    }
}
