/*
 * Loads an app's revenue statistics off the main thread and fills the revenue screen with them.
 * start wires the spinners, pull-to-refresh and chart, and makes the first load. Each later period
 * change or pull calls load again, which drops the load still pending, so only the newest result
 * reaches show. show turns cent amounts into currency units for the total, chart and per-country
 * list, and compares the total with the period of the same length before.
 */
package unnamed;

import android.content.ContentResolver;
import android.util.Log;
import android.widget.SimpleAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.revenuescreen.RevenueScreenAndroidView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Shows an app's revenue over the chosen period: the total in the app's currency, the change from
 * the period of the same length before, the revenue day by day, and the revenue of each country.
 */
public final class RevenuePresenter {
  /**
   * Index of the revenue series in the loaded stats and in StatsRequest.METRICS.
   */
  private static final int REVENUE = 3;
  /** The period shown first: the last 30 days, the days the sync keeps. */
  private static final int FIRST_PERIOD = 2;

  private final RevenueScreenAndroidView view;
  private final AppRequest app;
  private final AppDetails details;
  private final TiaraService service;
  private final Flags flags;
  private final ContentResolver resolver;
  private final int anchorDays;
  private final List<Map<String, String>> rows = new ArrayList<>();
  private final SimpleAdapter listAdapter;
  /**
   * Starts unsubscribed, so the first load's unsubscribe does nothing.
   */
  private Subscription pending = Subscriptions.unsubscribed();

  public RevenuePresenter(RevenueScreenAndroidView view, AppRequest app, AppDetails details,
      TiaraService service, Flags flags, ContentResolver resolver, int anchorDays) {
    this.view = view;
    this.app = app;
    this.details = details;
    this.service = service;
    this.flags = flags;
    this.resolver = resolver;
    this.anchorDays = anchorDays;
    this.listAdapter = new SimpleAdapter(view.getContext(), rows,
        android.R.layout.simple_list_item_2, RatingsAverageTabPresenter.ROW_KEYS,
        InstallsTabTypes.ROW_VIEWS);
  }

  /** Sets up the screen's spinners, chart, list and refresh, and loads the revenue. */
  public void start() {
    view.setAppDetails(details);
    view.addListHeaderSpacing();
    view.list.setAdapter(listAdapter);
    view.periodSpinner.resetAdapter(anchorDays);
    view.periodSpinner.setSelection(FIRST_PERIOD);
    view.adapter = view.new RevenueItemAdapter();
    view.setUpItemSpinner();
    // A new period first rebuilds the item spinner and then loads with refresh false; a pull,
    // below, loads with refresh true.
    view.periodSpinner.setOnItemSelectedListener(new RatingsAverageTabPresenter.Selection(() -> {
      view.setUpItemSpinner();
      load(false);
    }));
    view.loadingIndicator.setOnRefreshListener(() -> load(true));
    view.chart.enableDataPointSelection(view.chart);
    load(false);
  }

  void load(boolean refresh) {
    pending.unsubscribe();
    view.setLoading(true);
    // The range is taken on the main thread before the callable runs on the io scheduler, so the
    // spinner is never read off the main thread.
    Result<SubscriptionData> range = view.getSelectedPeriodData().getRange();
    pending = Single.fromCallable(() -> {
      InstallsTabTypes.Stats current = InstallsTabTypes.Stats.read(resolver, service, flags, app,
          range, refresh, REVENUE);
      // The period of the same length before; all time has none.
      InstallsTabTypes.Stats before = null;
      if (range.isPresent()) {
        long start = range.get().startMillis;
        // The earlier range ends where this one starts and spans as many whole days: a 30-day
        // range starting on day D gives D minus 30 to D.
        int days = (int) range.get().getDuration().toDays();
        before = InstallsTabTypes.Stats.read(resolver, service, flags, app, Result.of(
            new SubscriptionData(DateFormats.addDays(new CivilDate(start), -days).millis, start)),
            refresh);
      }
      // Index 0 is the chosen period and index 1 the one before, which is null when there is none.
      return new InstallsTabTypes.Stats[] {current, before};
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loaded -> show(loaded[0], loaded[1]), error -> {
          // On failure the loading state ends and the total, change and chart are hidden, as for
          // an unknown currency in show.
          Log.e("RevenuePresenter", "Could not load the revenue", error);
          view.setLoading(false);
          view.hideTotalRevenue();
          view.showPercentageChange((Result<Double>) (Result) Absent.INSTANCE);
          view.setChartCardVisible(false);
        });
  }

  private void show(InstallsTabTypes.Stats current, InstallsTabTypes.Stats before) {
    view.setLoading(false);
    String currency = current.currency;
    DataPoint[] cents = current.series.get(REVENUE);
    long total = InstallsTabTypes.Stats.sum(cents);
    // Rows are cleared before the currency check, so an empty currency leaves an empty list rather
    // than the last period's rows.
    rows.clear();
    if (currency.isEmpty()) {
      view.hideTotalRevenue();
      view.showPercentageChange((Result<Double>) (Result) Absent.INSTANCE);
      view.setChartCardVisible(false);
      listAdapter.notifyDataSetChanged();
      return;
    }
    view.showTotalRevenue(total / 100.0, currency);
    long previous = before == null ? 0 : before.total(StatsRequest.METRICS[REVENUE]);
    // The change is a fraction of the earlier total: 1500 cents now against 1000 before gives 0.5.
    // With no earlier total it is absent, which also avoids dividing by zero.
    view.showPercentageChange(previous == 0 ? (Result<Double>) (Result) Absent.INSTANCE
        : Result.of((total - previous) / (double) previous));
    // Each point is copied with its timestamp and its value divided by 100, cents to units of the
    // currency.
    DataPoint[] amounts = new DataPoint[cents.length];
    for (int i = 0; i < cents.length; i++) {
      amounts[i] = new DataPoint();
      amounts[i].timestampMillis = cents[i].timestampMillis;
      amounts[i].value = cents[i].value / 100;
    }
    List<SeriesData> series = new ArrayList<>();
    series.add(new SeriesData(view.getResources().getString(R.string.revenue_series_name), amounts));
    view.setChartCardVisible(true);
    view.chart.updateData(series, current.versions);
    // By country: the keys that the view's localizeKeys names.
    RatingsAverageTabPresenter.fillRows(rows, view.localizeKeys(view.dataFormatter.format(view.sorter.sort(
        current.breakdown(StatsRequest.METRICS[REVENUE], ChartConfig.DIMENSIONS.get(2))),
        currency)));
    listAdapter.notifyDataSetChanged();
  }
}
