package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;
import android.widget.SimpleAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.installsscreen.InstallsTabAndroidView;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.provider.client.StatsTableProviderClient;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;
import com.google.android.apps.playconsole.sync.StatsTableSyncer;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import unnamed.RatingsAverageTabPresenter.Selection;

/**
 * Shows a tab of the installs screen: the installs (tab type 0) or uninstalls of an app over the
 * chosen period, in total and day by day with the versions released, the uninstalls per install,
 * and the figures of each key of the chosen segment. A tap on the chart shows the day's figures.
 */
public final class InstallsTabTypes implements Refreshable {
  static final int[] ROW_VIEWS = {android.R.id.text1, android.R.id.text2};
  private static final int INSTALLS = 0;
  private static final int UNINSTALLS = 1;
  /** The period shown first: the last 30 days, the days the sync keeps. */
  private static final int FIRST_PERIOD = 2;

  private final InstallsTabAndroidView view;
  private final AppRequest app;
  private final TiaraService service;
  private final Flags flags;
  private final ContentResolver resolver;
  private final int anchorDays;
  private final SimpleAdapter listAdapter;
  private Subscription pending = Subscriptions.unsubscribed();
  private Stats stats;

  public InstallsTabTypes(InstallsTabAndroidView view, AppRequest app, TiaraService service,
      Flags flags, ContentResolver resolver, int anchorDays) {
    this.view = view;
    this.app = app;
    this.service = service;
    this.flags = flags;
    this.resolver = resolver;
    this.anchorDays = anchorDays;
    view.rows = new ArrayList<>();
    this.listAdapter = new SimpleAdapter(view.getContext(), view.rows,
        android.R.layout.simple_list_item_2, RatingsAverageTabPresenter.ROW_KEYS, ROW_VIEWS);
  }

  /** The segments a tab's list can split its figures by, in the order of its segment spinner. */
  public static FrozenList<ChartDimension> getDimensions(int tabType) {
    return ChartConfig.DIMENSIONS;
  }

  /** Sets up the tab's spinners, chart, list and refresh, and loads the figures. */
  public void start() {
    Context context = view.getContext();
    view.setAccessibilityImportant();
    view.setListPadding();
    view.listView.setAdapter(listAdapter);
    view.timePeriodSpinner.setPeriods(view.listingState, anchorDays);
    view.timePeriodSpinner.setSelection(FIRST_PERIOD);
    view.segmentSpinner.setAdapter(
        RatingsAverageTabPresenter.filterAdapter(context, getDimensions(view.getTabType())));
    view.itemAdapter = view.new ItemsAdapter();
    view.updateAdapter();
    view.secondText.setText(view.getTabType() == INSTALLS ? R.string.tab_title_installs
        : R.string.tab_title_uninstalls);
    view.timePeriodSpinner.setOnItemSelectedListener(new Selection(() -> {
      view.updateAdapter();
      load(false);
    }));
    view.segmentSpinner.setOnItemSelectedListener(new Selection(() -> {
      view.updateAdapter();
      showRows();
    }));
    view.progressView.setOnRefreshListener(this::refresh);
    view.chart.enableDataPointSelection(view.chart);
    view.chart.setChartClickListener(new ChartListener<DataPoint, Long>() {
      @Override
      public void onSelection(BaseChart<DataPoint, Long> chart, SeriesEntry<DataPoint, Long> entry) {
        showDay(entry.datum);
      }
    });
    load(false);
  }

  /** Syncs the figures from the server and shows them again. */
  @Override
  public void refresh() {
    load(true);
  }

  void load(boolean refresh) {
    pending.unsubscribe();
    view.setProgressVisible(true);
    PeriodData period = view.getSelectedPeriod();
    pending = Single.fromCallable(() -> Stats.read(resolver, service, flags, app,
        period.getRange(), refresh, INSTALLS, UNINSTALLS))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loaded -> show(period, loaded), error -> {
          Log.e("InstallsTabTypes", "Could not load the statistics", error);
          view.setProgressVisible(false);
          view.hideInfo();
          view.setCardVisible(false);
          view.setContainerVisible(false);
        });
  }

  private void show(PeriodData period, Stats loaded) {
    stats = loaded;
    view.setProgressVisible(false);
    view.setContainerVisible(true);
    DataPoint[] points = loaded.series.get(view.getTabType());
    view.setInstallsInfo(Stats.sum(points), null, period);
    Result<Double> ratio = ratio(Stats.sum(loaded.series.get(UNINSTALLS)),
        Stats.sum(loaded.series.get(INSTALLS)));
    view.setCardVisible(ratio.isPresent());
    view.setRatio(ratio, (Result<CivilDate>) (Result) Absent.INSTANCE);
    List<SeriesData> series = new ArrayList<>();
    series.add(new SeriesData(view.secondText.getText().toString(), points));
    view.chart.updateData(series, loaded.versions);
    showRows();
  }

  /** Shows the figures of the day of a point of the chart. */
  private void showDay(DataPoint point) {
    CivilDate day = new CivilDate(point.timestampMillis);
    view.setInstallsInfo((long) point.value, day, null);
    Result<Double> ratio = ratio(stats.valueOn(UNINSTALLS, point.timestampMillis),
        stats.valueOn(INSTALLS, point.timestampMillis));
    view.setCardVisible(ratio.isPresent());
    view.setRatio(ratio, Result.of(day));
  }

  /** The uninstalls per install; absent without installs. */
  private static Result<Double> ratio(double uninstalls, double installs) {
    return installs == 0 ? (Result<Double>) (Result) Absent.INSTANCE
        : Result.of(uninstalls / installs);
  }

  /** Lists the figures of each key of the selected segment, the largest first. */
  private void showRows() {
    if (stats == null) {
      return;
    }
    ChartDimension segment = view.getTabItemType();
    view.firstText.setText(view.segmentSpinner.getSelectedItem().toString());
    Map<String, String> rows = new LinkedHashMap<>();
    for (Map.Entry<String, Long> row : new ColumnSorter().sort(
        stats.breakdown(StatsRequest.METRICS[view.getTabType()], segment)).entrySet()) {
      rows.put(row.getKey(), FormatUtils.formatNumber(row.getValue()));
    }
    RatingsAverageTabPresenter.fillRows(view.rows, view.buildParams(rows));
    listAdapter.notifyDataSetChanged();
  }

  /**
   * An app's statistics over a range of days (all time when absent): the day-by-day series of some
   * metrics, the table of every metric's totals, split by segment in rows "metric:DIMENSION:key",
   * and the versions released. Within the days the sync keeps, the series and table are those it
   * stored, synced first when missing or expired or for a refresh; others come from the server.
   */
  static final class Stats {
    final Map<Integer, DataPoint[]> series = new HashMap<>();
    StatsTableResponse table;
    /** The code of the currency of the app's revenue, as the series tell it; empty if none. */
    String currency = "";
    final LinkedHashMap<Long, String> versions = new LinkedHashMap<>();

    static Stats read(ContentResolver resolver, TiaraService service, Flags flags,
        AppRequest app, Result<SubscriptionData> range, boolean refresh, int... metrics)
        throws Exception {
      ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
      try {
        List<StatsRequest> synced = StatsRequest.lastDays(app, flags, true).toList()
            .toBlocking().single();
        StatsRequest syncedTable = StatsRequest.lastDays(app, flags, false).toBlocking().single();
        // The starts of the first and the last day.
        long[] days = range.isPresent()
            ? new long[] {range.get().startMillis, DateFormats.addDays(range.get().endDate(), 0).millis}
            : new long[] {0, syncedTable.dateRange[1]};
        boolean stored = days[0] >= syncedTable.dateRange[0] && days[1] <= syncedTable.dateRange[1];
        Stats stats = new Stats();
        for (int metric : metrics) {
          GetStatsSeriesMobileResponse response = stored
              ? (GetStatsSeriesMobileResponse) CrashesTabPresenter.Crashes.cachedOrSynced(client,
                  new StatsSeriesProviderClient(),
                  new StatsSeriesSyncer(service, new StatsSeriesProviderClient()),
                  synced.get(metric), refresh)
              : service.getStatsSeries(new StatsRequest(app, metric, days, 1)).toBlocking()
                  .value().data;
          List<DataPoint> points = new ArrayList<>();
          for (GetStatsSeriesMobileResponse.Series2 series : response.series) {
            for (DataPoint point : series.points) {
              if (point.timestampMillis >= days[0] && point.timestampMillis <= days[1]) {
                points.add(point);
              }
            }
          }
          stats.series.put(metric, points.toArray(new DataPoint[0]));
          if (response.metadata != null) {
            stats.currency = response.metadata.label;
          }
        }
        stats.table = stored && Arrays.equals(days, syncedTable.dateRange)
            ? (StatsTableResponse) CrashesTabPresenter.Crashes.cachedOrSynced(client,
                new StatsTableProviderClient(),
                new StatsTableSyncer(service, new StatsTableProviderClient()), syncedTable, refresh)
            : service.getStatistics(new StatsRequest(app, StatsRequest.ALL_METRICS, days, 1))
                .toBlocking().value().data;
        TimedResult<?> releases =
            (TimedResult<?>) new AppReleasesProviderClient().read(client, app, 0);
        if (releases.isPresent()) {
          stats.versions.putAll(
              CrashesTabPresenter.Crashes.versions((AppReleasesResponse) releases.value));
        }
        return stats;
      } finally {
        client.close();
      }
    }

    static long sum(DataPoint[] points) {
      long sum = 0;
      for (DataPoint point : points) {
        sum += (long) point.value;
      }
      return sum;
    }

    /** The metric's figure of the day that starts at the time; 0 if there is none. */
    double valueOn(int metric, long dayMillis) {
      for (DataPoint point : series.get(metric)) {
        if (point.timestampMillis == dayMillis) {
          return point.value;
        }
      }
      return 0;
    }

    /** The table's total of the metric. */
    long total(String metric) {
      for (StatsTableResponse.Row row : table.rows) {
        if (row.label.equals(metric)) {
          return row.value;
        }
      }
      return 0;
    }

    /** The keys of the dimension that have a figure of the metric, with their totals. */
    Map<String, Long> breakdown(String metric, ChartDimension dimension) {
      Map<String, Long> keys = new LinkedHashMap<>();
      String prefix = metric + ":" + dimension.name() + ":";
      for (StatsTableResponse.Row row : table.rows) {
        if (row.label.startsWith(prefix) && row.value != 0) {
          keys.put(row.label.substring(prefix.length()), row.value);
        }
      }
      return keys;
    }
  }
}
