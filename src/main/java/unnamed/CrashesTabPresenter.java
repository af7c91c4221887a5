package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.crashesscreen.CrashesTabAndroidView;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.provider.client.CrashesProviderClient;
import com.google.android.apps.playconsole.provider.client.ErrorClusterStatsProviderClient;
import com.google.android.apps.playconsole.provider.client.ProviderReader;
import com.google.android.apps.playconsole.sync.CrashesSyncer;
import com.google.android.apps.playconsole.sync.ErrorClusterStatsSyncer;
import com.google.android.apps.playconsole.sync.Syncer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import unnamed.RatingsAverageTabPresenter.Selection;

/**
 * Shows an app's crashes on a tab of the crashes screen: the reports of the chosen period, day by
 * day or hour by hour with the versions released, and the clusters that had them, most reports
 * first. A row opens the cluster's details.
 */
public final class CrashesTabPresenter {
  static final String[] ROW_KEYS = {"title", "summary", "count"};
  static final int[] ROW_VIEWS = {R.id.crash_title, R.id.crash_summary, R.id.crash_count};

  private final CrashesTabAndroidView view;
  private final AppRequest app;
  private final AppDetails details;
  private final ContentResolver resolver;
  private final Navigation navigation;
  private final CrashesSyncer clustersSyncer;
  private final ErrorClusterStatsSyncer statsSyncer;
  private final TiaraService service;
  private final List<Map<String, String>> rows = new ArrayList<>();
  private final List<CrashDetails> listed = new ArrayList<>();
  private final SimpleAdapter listAdapter;
  private Subscription pending = Subscriptions.unsubscribed();
  private Crashes crashes;

  public CrashesTabPresenter(CrashesTabAndroidView view, AppRequest app, AppDetails details,
      ContentResolver resolver, Navigation navigation, CrashesSyncer clustersSyncer,
      ErrorClusterStatsSyncer statsSyncer, TiaraService service) {
    this.view = view;
    this.app = app;
    this.details = details;
    this.resolver = resolver;
    this.navigation = navigation;
    this.clustersSyncer = clustersSyncer;
    this.statsSyncer = statsSyncer;
    this.service = service;
    this.listAdapter = new SimpleAdapter(view.getContext(), rows, R.layout.crash_list_item,
        ROW_KEYS, ROW_VIEWS);
  }

  /** Sets up the tab's spinners, switch, list and refresh, and loads the crashes. */
  public void start() {
    view.timePeriodSpinner.resetAdapter(0);
    view.timePeriodSpinner.setSelection(2);
    view.adapter = view.new CrashesTabAdapter();
    view.updateVersionAdapter();
    view.listView.setAdapter(listAdapter);
    view.listView.setOnItemClickListener((list, row, position, id) -> navigation.navigateTo(
        new CrashDetailsArgs(app, details, listed.get(position))));
    view.timePeriodSpinner.setOnItemSelectedListener(new Selection(() -> {
      view.updateVersionAdapter();
      show();
    }));
    view.versionSpinner.setOnItemSelectedListener(new Selection(() -> load(false)));
    view.latestVersionsSwitch.setOnCheckedChangeListener((button, checked) -> {
      view.updateVersionAdapter();
      show();
    });
    view.loadingView.setOnRefreshListener(() -> load(true));
    view.showProgress();
    load(false);
  }

  /**
   * Reads the crashes again, with the reports of the selected granularity; a refresh syncs them
   * from the server first.
   */
  void load(boolean refresh) {
    pending.unsubscribe();
    view.setLoading(true);
    RevenueItem granularity = view.getSelectedVersion();
    pending = Single.fromCallable(() -> Crashes.read(resolver, clustersSyncer, statsSyncer, app,
        refresh).withGranularity(granularity, service, app))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loaded -> {
          crashes = loaded;
          view.setLoading(false);
          show();
        }, error -> {
          view.setLoading(false);
          view.showEmpty();
          Toast.makeText(view.getContext(), R.string.error_generic, Toast.LENGTH_LONG).show();
        });
  }

  /** Shows the crashes of the selected period, granularity and versions. */
  void show() {
    if (crashes == null) {
      return;
    }
    Result<SubscriptionData> range = view.getSelectedTimePeriod().getRange();
    listed.clear();
    listed.addAll(crashes.clusters(range, view.isLatestVersionsOnly()));
    view.clearListImages();
    rows.clear();
    long count = 0;
    for (CrashDetails crash : listed) {
      Map<String, String> row = new HashMap<>();
      row.put(ROW_KEYS[0], CrashFormats.formatTitle(crash, view.getResources()));
      row.put(ROW_KEYS[1], CrashFormats.formatSummary(crash));
      row.put(ROW_KEYS[2], FormatUtils.formatNumber(crash.count));
      rows.add(row);
      count += crash.count;
    }
    listAdapter.notifyDataSetChanged();
    view.setCount(count);
    List<SeriesData> series = new ArrayList<>();
    series.add(new SeriesData(view.chart.getResources().getString(R.string.crashes_tab_title),
        crashes.daily(range, listed)));
    view.chart.updateData(series, Crashes.versions(crashes.releases));
    CivilDate latest = new CivilDate(crashes.latestDay());
    view.setHeader(latest);
    view.setWarningVisible(range.isPresent()
        && DateFormats.compareDates(latest, range.get().endDate()) < 0);
    if (listed.isEmpty()) {
      view.showEmpty();
    } else {
      view.showList();
    }
  }

  /**
   * An app's crash clusters of the sync window, their daily (or hourly) reports and the app's
   * releases, as the crashes, crash details and stack traces screens show them.
   */
  public static final class Crashes {
    final ErrorClustersResponse clusters;
    final ErrorClusterStatsResponse stats;
    final AppReleasesResponse releases;
    /** The granularity of the reports. */
    final RevenueItem granularity;

    Crashes(ErrorClustersResponse clusters, ErrorClusterStatsResponse stats,
        AppReleasesResponse releases, RevenueItem granularity) {
      this.clusters = clusters;
      this.stats = stats;
      this.releases = releases;
      this.granularity = granularity;
    }

    /**
     * Reads the clusters and their daily reports from the database, syncing each from the server
     * when it is not there or has expired, or always for a refresh; the releases are those the
     * last sync stored, if any.
     */
    public static Crashes read(ContentResolver resolver, CrashesSyncer clustersSyncer,
        ErrorClusterStatsSyncer statsSyncer, AppRequest app, boolean refresh) throws Exception {
      ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
      try {
        long today = DateFormats.addDays(new CivilDate(), 0).millis;
        ErrorClustersResponse clusters = (ErrorClustersResponse) cachedOrSynced(client,
            new CrashesProviderClient(), clustersSyncer,
            new ErrorClustersRequest(app, 0, true, "", 0, 0), refresh);
        ErrorClusterStatsResponse stats = (ErrorClusterStatsResponse) cachedOrSynced(client,
            new ErrorClusterStatsProviderClient(), statsSyncer,
            new ErrorClusterStatsRequest(app, "", 0, today, RevenueItem.DAILY.ordinal()), refresh);
        TimedResult<?> releases =
            (TimedResult<?>) new AppReleasesProviderClient().read(client, app, 0);
        return new Crashes(clusters, stats, releases.isPresent()
            ? (AppReleasesResponse) releases.value : new AppReleasesResponse(), RevenueItem.DAILY);
      } finally {
        client.close();
      }
    }

    /**
     * These crashes with the reports of the granularity: hourly ones come from the server and stay
     * out of the cache, which keeps one message per app and day whatever the granularity.
     */
    Crashes withGranularity(RevenueItem granularity, TiaraService service, AppRequest app) {
      return granularity == this.granularity ? this : new Crashes(clusters,
          service.getErrorClusterStats(new ErrorClusterStatsRequest(app, "", 0,
              System.currentTimeMillis(), granularity.ordinal())).toBlocking().value().data,
          releases, granularity);
    }

    /**
     * The request's data as the cache holds it, or synced from the server when it is not there,
     * has expired, or for a refresh.
     */
    static Object cachedOrSynced(ContentProviderClient client, ProviderReader cache,
        Syncer syncer, Object request, boolean refresh) throws ProviderException {
      TimedResult<?> cached = refresh ? TimedResult.EMPTY
          : (TimedResult<?>) cache.read(client, request, System.currentTimeMillis());
      return cached.isPresent() ? cached.value
          : ((ProviderRequest<?>) syncer.fetch(client, request).toBlocking().value()).data;
    }

    /** The cluster with the id, or null when the sync window holds none. */
    public ErrorClustersResponse.Cluster cluster(String id) {
      for (ErrorClustersResponse.Cluster cluster : clusters.clusters) {
        if (cluster.id.equals(id)) {
          return cluster;
        }
      }
      return null;
    }

    /** The daily reports of the cluster with the id; none when the stats hold none. */
    public DataPoint[] points(String id) {
      for (ErrorClusterStatsResponse.Stat stat : stats.stats) {
        if (stat.clusterId.equals(id)) {
          return stat.points;
        }
      }
      return new DataPoint[0];
    }

    /**
     * The clusters that had reports in the range (all time when absent), most reports first; with
     * latestOnly, only those reported from the app's latest version.
     */
    List<CrashDetails> clusters(Result<SubscriptionData> range, boolean latestOnly) {
      long latestVersion = 0;
      for (ErrorClustersResponse.Cluster cluster : clusters.clusters) {
        for (ErrorClustersResponse.Sample sample : cluster.samples) {
          latestVersion = Math.max(latestVersion, sample.versionCode);
        }
      }
      List<CrashDetails> listed = new ArrayList<>();
      for (ErrorClustersResponse.Cluster cluster : clusters.clusters) {
        if (latestOnly && !reportedFrom(cluster, latestVersion)) {
          continue;
        }
        long count = 0;
        long last = 0;
        for (DataPoint point : points(cluster.id)) {
          if (in(range, point) && point.value > 0) {
            count += (long) point.value;
            last = Math.max(last, point.timestampMillis);
          }
        }
        if (count > 0) {
          listed.add(new CrashDetails(cluster.id, cluster.exceptionClass, cluster.location, count,
              last));
        }
      }
      Collections.sort(listed, (a, b) -> Long.compare(b.count, a.count));
      return listed;
    }

    private static boolean reportedFrom(ErrorClustersResponse.Cluster cluster, long versionCode) {
      for (ErrorClustersResponse.Sample sample : cluster.samples) {
        if (sample.versionCode == versionCode) {
          return true;
        }
      }
      return false;
    }

    private static boolean in(Result<SubscriptionData> range, DataPoint point) {
      return !range.isPresent() || (point.timestampMillis >= range.get().startMillis
          && point.timestampMillis < range.get().endMillis);
    }

    /**
     * The reports of the listed clusters of each day of the range (all time: from the first
     * reported day), 0 on a day without any; hourly reports as they come.
     */
    DataPoint[] daily(Result<SubscriptionData> range, List<CrashDetails> listed) {
      TreeMap<Long, Double> days = new TreeMap<>();
      for (ErrorClusterStatsResponse.Stat stat : stats.stats) {
        for (DataPoint point : stat.points) {
          if (in(range, point)) {
            double value = days.containsKey(point.timestampMillis)
                ? days.get(point.timestampMillis) : 0;
            days.put(point.timestampMillis, value + (isListed(listed, stat.clusterId)
                ? point.value : 0));
          }
        }
      }
      if (granularity == RevenueItem.DAILY) {
        long end = range.isPresent() ? range.get().endMillis : latestDay() + 1;
        for (CivilDate day = new CivilDate(range.isPresent() ? range.get().startMillis
            : days.isEmpty() ? end : days.firstKey()); day.millis < end;
            day = DateFormats.addDays(day, 1)) {
          days.putIfAbsent(day.millis, 0.0);
        }
      }
      List<DataPoint> points = new ArrayList<>();
      for (Map.Entry<Long, Double> day : days.entrySet()) {
        DataPoint point = new DataPoint();
        point.timestampMillis = day.getKey();
        point.value = day.getValue();
        points.add(point);
      }
      return points.toArray(new DataPoint[0]);
    }

    private static boolean isListed(List<CrashDetails> listed, String id) {
      for (CrashDetails crash : listed) {
        if (crash.clusterId.equals(id)) {
          return true;
        }
      }
      return false;
    }

    /** The newest day the daily reports reach. */
    long latestDay() {
      long latest = 0;
      for (ErrorClusterStatsResponse.Stat stat : stats.stats) {
        for (DataPoint point : stat.points) {
          latest = Math.max(latest, point.timestampMillis);
        }
      }
      return latest;
    }

    /** The version names of the releases, by the time they began. */
    public static LinkedHashMap<Long, String> versions(AppReleasesResponse releases) {
      LinkedHashMap<Long, String> versions = new LinkedHashMap<>();
      for (AppReleasesResponse.Release release : releases.releases) {
        versions.put(release.releaseTimeMillis, release.versionName);
      }
      return versions;
    }
  }
}
