package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.RatingsProviderClient;
import com.google.android.apps.playconsole.ratingsscreen.RatingsAverageTabAndroidView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Shows an app's average rating over the chosen period: the average, the average day by day with
 * the versions released, and the averages of each app version, Android version or country.
 */
public final class RatingsAverageTabPresenter {
  /**
   * The keys of a row of the tabs' lists (and of the installs and revenue lists), and the views
   * that show them here.
   */
  static final String[] ROW_KEYS = {"key", "value"};
  static final int[] ROW_VIEWS = {R.id.row_key, R.id.row_value};

  private final RatingsAverageTabAndroidView view;
  private final AppRequest app;
  private final TiaraService service;
  private final ContentResolver resolver;
  private final SimpleAdapter listAdapter;
  private Subscription pending = Subscriptions.unsubscribed();
  private Figures figures;

  public RatingsAverageTabPresenter(RatingsAverageTabAndroidView view, AppRequest app,
      TiaraService service, ContentResolver resolver) {
    this.view = view;
    this.app = app;
    this.service = service;
    this.resolver = resolver;
    this.listAdapter = new SimpleAdapter(view.getContext(), view.rows, R.layout.ratings_row,
        ROW_KEYS, ROW_VIEWS);
  }

  /** Sets up the tab's spinners, list and refresh, and loads the figures. */
  public void start() {
    Context context = view.getContext();
    view.applyListPadding();
    view.listView.setAdapter(listAdapter);
    view.timePeriodSpinner.resetAdapter(0);
    view.filterSpinner.setAdapter(filterAdapter(context, view.getFilterOptions()));
    view.adapter = view.new RatingsAdapter();
    view.refreshAdapterSelection();
    view.timePeriodSpinner.setOnItemSelectedListener(new Selection(() -> {
      view.refreshAdapterSelection();
      load();
    }));
    view.ratingSpinner.setOnItemSelectedListener(new Selection(this::load));
    view.filterSpinner.setOnItemSelectedListener(new Selection(this::showRows));
    view.progressView.setOnRefreshListener(this::load);
    view.addOnAttachStateChangeListener(new Detach(view::cancelPending));
    load();
  }

  /** Loads the figures of the selected period and granularity again. */
  public void load() {
    view.cancelPending();
    view.setLoading(true);
    pending = Figures.load(service, resolver, app, view.getSelectedSegment().getRange(),
        view.getSelectedRatingItem())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::show, error -> {
          view.setLoading(false);
          view.showPage(2);
        });
  }

  public void cancel() {
    pending.unsubscribe();
  }

  private void show(Figures loaded) {
    figures = loaded;
    view.setLoading(false);
    long count = loaded.count();
    if (count == 0) {
      view.showEmptyState();
      return;
    }
    view.showContentState();
    view.setAverageRating(loaded.average());
    view.subtitleText.setText(view.getResources()
        .getQuantityString(R.plurals.ratings_based_on, (int) count, count));
    view.showRatingCount(loaded.share());
    view.setChartVisible(loaded.releases != null);
    if (loaded.releases != null) {
      List<SeriesData> series = new ArrayList<>();
      series.add(new SeriesData(view.getResources().getString(R.string.ratings_average_tab_title),
          loaded.dailyAverages()));
      view.chartView.updateData(series, CrashesTabPresenter.Crashes.versions(loaded.releases));
    }
    showRows();
  }

  /** Lists the average of each key of the selected dimension. */
  private void showRows() {
    if (figures == null) {
      return;
    }
    Map<String, String> rows = new LinkedHashMap<>();
    for (Map.Entry<String, long[]> key : figures.breakdown(view.getSelectedFilter()).entrySet()) {
      long[] totals = key.getValue();
      rows.put(key.getKey(), FormatUtils.formatRating(totals[1] / (double) totals[0]));
    }
    fillRows(view.rows, view.applyFilters(rows));
    listAdapter.notifyDataSetChanged();
  }

  static void fillRows(List<? super HashMap<String, String>> rows, Map<String, String> values) {
    rows.clear();
    for (Map.Entry<String, String> value : values.entrySet()) {
      HashMap<String, String> row = new HashMap<>();
      row.put(ROW_KEYS[0], value.getKey());
      row.put(ROW_KEYS[1], value.getValue());
      rows.add(row);
    }
  }

  /** The names of the dimensions, for a filter spinner. */
  static ArrayAdapter<String> filterAdapter(Context context, List<ChartDimension> dimensions) {
    String[] names = context.getResources().getStringArray(R.array.ratings_dimension_names);
    List<String> labels = new ArrayList<>();
    for (ChartDimension dimension : dimensions) {
      labels.add(names[dimension.ordinal()]);
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    return adapter;
  }

  /** Runs an action when a spinner's item is selected. */
  static final class Selection implements AdapterView.OnItemSelectedListener {
    private final Runnable action;

    Selection(Runnable action) {
      this.action = action;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
      action.run();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
  }

  /** Runs an action when a view leaves the window. */
  static final class Detach implements View.OnAttachStateChangeListener {
    private final Runnable action;

    Detach(Runnable action) {
      this.action = action;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
      action.run();
    }
  }

  /**
   * An app's ratings over a period, as both tabs show them: the ratings of each star day by day,
   * the day's totals of each app version, Android version and country, the releases and the
   * ratings of all time. A period of all time has no days: its stars are the all-time counts.
   */
  static final class Figures {
    final RatingsResponse allTime;
    /** The ratings of one to five stars. */
    final List<SeriesData> stars;
    final StatsTableResponse table;
    /** The releases of the period; null for all time. */
    final AppReleasesResponse releases;

    Figures(RatingsResponse allTime, List<SeriesData> stars, StatsTableResponse table,
        AppReleasesResponse releases) {
      this.allTime = allTime;
      this.stars = stars;
      this.table = table;
      this.releases = releases;
    }

    /**
     * Reads the all-time ratings from the cache, or fetches and caches them, then fetches the
     * period's series of each star, its table and the releases since it began. These stay out of
     * the cache, which keeps one message per metric and last day whatever the first.
     */
    static Single<Figures> load(TiaraService service, ContentResolver resolver, AppRequest app,
        Result<SubscriptionData> range, RevenueItem granularity) {
      return Single.fromCallable(() -> {
        RatingsResponse allTime = (RatingsResponse) new RatingsProviderClient()
            .readOrFetch(resolver, app, service.getRatings(app), false);
        // The starts of the first and the last day; all time reaches back to the epoch.
        CivilDate last = range.isPresent()
            ? DateFormats.addDays(range.get().endDate(), 0)
            : DateFormats.addDays(new CivilDate(), 0);
        long[] days = {range.isPresent() ? range.get().startMillis : 0, last.millis};
        List<SeriesData> stars = new ArrayList<>();
        for (int star = 1; star <= 5; star++) {
          DataPoint[] points;
          if (range.isPresent()) {
            StatsRequest request = new StatsRequest(app, 3 + star, days, granularity.ordinal());
            points = service.getStatsSeries(request).toBlocking().value().data.series[0].points;
          } else {
            points = new DataPoint[] {new DataPoint()};
            points[0].value =
                star <= allTime.starCounts.length ? allTime.starCounts[star - 1] : 0;
          }
          stars.add(new SeriesData(star + " \u2605", points));
        }
        StatsTableResponse table = service.getStatistics(
            new StatsRequest(app, StatsRequest.ALL_METRICS, days, 1)).toBlocking().value().data;
        AppReleasesResponse releases = range.isPresent()
            ? service.getAppReleases(app, days[0]).toBlocking().value().data : null;
        return new Figures(allTime, stars, table, releases);
      }).subscribeOn(Schedulers.io());
    }

    long count() {
      long count = 0;
      for (SeriesData star : stars) {
        count += (long) star.total();
      }
      return count;
    }

    double average() {
      double sum = 0;
      for (int star = 0; star < 5; star++) {
        sum += (star + 1) * stars.get(star).total();
      }
      return sum / count();
    }

    /** The part of all the app's ratings that came in the period. */
    Result<Double> share() {
      long allTimeCount = 0;
      for (long count : allTime.starCounts) {
        allTimeCount += count;
      }
      return allTimeCount == 0 ? (Result<Double>) (Result) Absent.INSTANCE
          : Result.of(count() / (double) allTimeCount);
    }

    /** The average of each day that has ratings. */
    DataPoint[] dailyAverages() {
      List<DataPoint> averages = new ArrayList<>();
      for (int day = 0; day < stars.get(0).size(); day++) {
        double count = 0;
        double sum = 0;
        for (int star = 0; star < 5; star++) {
          count += stars.get(star).y(day);
          sum += (star + 1) * stars.get(star).y(day);
        }
        if (count > 0) {
          DataPoint average = new DataPoint();
          average.timestampMillis = (long) stars.get(0).x(day);
          average.value = sum / count;
          averages.add(average);
        }
      }
      return averages.toArray(new DataPoint[0]);
    }

    Map<String, long[]> breakdown(ChartDimension dimension) {
      return breakdown(table, dimension);
    }

    /**
     * The ratings and the sum of their stars of each key of the dimension that has ratings in the
     * table's days, from its rows "ratings:DIMENSION:key" and "stars:DIMENSION:key".
     */
    static Map<String, long[]> breakdown(StatsTableResponse table, ChartDimension dimension) {
      Map<String, long[]> keys = new LinkedHashMap<>();
      for (StatsTableResponse.Row row : table.rows) {
        String[] parts = row.label.split(":", 3);
        if (parts.length == 3 && parts[1].equals(dimension.name())
            && (parts[0].equals("ratings") || parts[0].equals("stars"))) {
          long[] totals = keys.computeIfAbsent(parts[2], key -> new long[2]);
          totals[parts[0].equals("ratings") ? 0 : 1] += row.value;
        }
      }
      keys.values().removeIf(totals -> totals[0] == 0);
      return keys;
    }
  }
}
