package unnamed;

import android.content.ContentResolver;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.sync.CrashesSyncer;
import com.google.android.apps.playconsole.sync.ErrorClusterStatsSyncer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Shows one crash cluster: its title, count and latest date, a donut of its reports split by app
 * version, Android version or device, and its reports day by day with the versions released. The
 * action opens its stack traces.
 */
public final class CrashDetailsPresenter {
  private final CrashDetailsScreenAndroidView view;
  private final AppRequest app;
  private final AppDetails details;
  private final CrashDetails crash;
  private final ContentResolver resolver;
  private final Navigation navigation;
  private final CrashesSyncer clustersSyncer;
  private final ErrorClusterStatsSyncer statsSyncer;
  private Subscription pending = Subscriptions.unsubscribed();
  private ErrorClustersResponse.Cluster cluster;

  public CrashDetailsPresenter(CrashDetailsScreenAndroidView view, AppRequest app,
      AppDetails details, CrashDetails crash, ContentResolver resolver, Navigation navigation,
      CrashesSyncer clustersSyncer, ErrorClusterStatsSyncer statsSyncer) {
    this.view = view;
    this.app = app;
    this.details = details;
    this.crash = crash;
    this.resolver = resolver;
    this.navigation = navigation;
    this.clustersSyncer = clustersSyncer;
    this.statsSyncer = statsSyncer;
  }

  /** Shows what the row knew of the cluster and loads the rest. */
  public void start() {
    view.setTitle(details.getPackageName());
    view.setDetails(crash);
    view.setCount(crash.count);
    view.setDate(crash.lastTimeMillis);
    load(false);
  }

  /** Cancels the load in flight when the screen is left; {@link #start()} loads again. */
  public void stop() {
    pending.unsubscribe();
  }

  /** Loads the cluster again after a pull, syncing it from the server. */
  public void retry() {
    load(true);
  }

  private void load(boolean refresh) {
    pending.unsubscribe();
    view.showLoading();
    pending = Single.fromCallable(() -> CrashesTabPresenter.Crashes.read(resolver, clustersSyncer,
        statsSyncer, app, refresh))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::show, error -> {
          view.setActionLoading(false);
          view.showError();
        });
  }

  private void show(CrashesTabPresenter.Crashes crashes) {
    view.setActionLoading(false);
    cluster = crashes.cluster(crash.clusterId);
    if (cluster == null) {
      view.showError();
      return;
    }
    view.showContent(cluster.samples.length > 0);
    onTableTypeSelected();
    List<SeriesData> series = new ArrayList<>();
    series.add(new SeriesData(view.getResources().getString(R.string.details_crashes_legend_label),
        crashes.points(crash.clusterId)));
    view.lineChart.updateData(series,
        CrashesTabPresenter.Crashes.versions(crashes.releases));
    view.enableTableTypeAccessibility();
  }

  /** Splits the donut by the table type selected: 0 app version, 1 Android version, 2 device. */
  public void onTableTypeSelected() {
    if (cluster == null) {
      return;
    }
    Map<String, Long> slices = new LinkedHashMap<>();
    long total = 0;
    for (ErrorClustersResponse.Sample sample : cluster.samples) {
      String key;
      switch (view.getSelectedTableType()) {
        case 1:
          key = "Android " + sample.androidVersion;
          break;
        case 2:
          key = sample.device;
          break;
        default:
          key = String.valueOf(sample.versionCode);
      }
      slices.put(key, slices.getOrDefault(key, 0L) + sample.count);
      total += sample.count;
    }
    List<Map.Entry<String, Long>> sorted = new ArrayList<>(slices.entrySet());
    Collections.sort(sorted, (a, b) -> Long.compare(b.getValue(), a.getValue()));
    DataPoint[] points = new DataPoint[sorted.size()];
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < points.length; i++) {
      points[i] = new DataPoint();
      points[i].value = sorted.get(i).getValue();
      labels.add(sorted.get(i).getKey());
    }
    SeriesData donut = new SeriesData(view.donutChart.getDonutTitle(), points);
    donut.labels = labels;
    view.donutChart.setDonutData(donut);
    view.donutChart.setTotalCount(total);
  }

  /** Opens the cluster's stack traces. */
  public void onAction() {
    navigation.navigateTo(new StackTracesScreenArgs(app, details, crash));
  }
}
