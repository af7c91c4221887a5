/*
 * Loads one crash cluster off the main thread and sorts its samples by descending version code. It
 * hands them to the pager adapter, then updates the toolbar, summary and previous and next buttons
 * whenever a page is selected. start must run first, because it creates the adapter that show and
 * onPageSelected read through view.adapter. Pull-to-refresh repeats the load with refresh set, and
 * each new load cancels the one before it.
 */
package unnamed;

import android.content.ContentResolver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.sync.CrashesSyncer;
import com.google.android.apps.playconsole.sync.ErrorClusterStatsSyncer;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenAndroidView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Shows the stack traces of one crash cluster, newest app version first: the page's version code
 * in the toolbar, its reports in the summary bar, and previous and next buttons.
 */
public final class StackTracesPresenter implements ViewPager.OnPageChangeListener {
  private final StackTracesScreenAndroidView view;
  private final AppRequest app;
  private final CrashDetails crash;
  private final ContentResolver resolver;
  private final CrashesSyncer clustersSyncer;
  private final ErrorClusterStatsSyncer statsSyncer;
  /**
   * Starts unsubscribed, so the first load's unsubscribe does nothing.
   */
  private Subscription pending = Subscriptions.unsubscribed();

  public StackTracesPresenter(StackTracesScreenAndroidView view, AppRequest app,
      CrashDetails crash, ContentResolver resolver, CrashesSyncer clustersSyncer,
      ErrorClusterStatsSyncer statsSyncer) {
    this.view = view;
    this.app = app;
    this.crash = crash;
    this.resolver = resolver;
    this.clustersSyncer = clustersSyncer;
    this.statsSyncer = statsSyncer;
  }

  /** Sets up the pager and its refresh, and loads the traces. */
  public void start() {
    view.adapter = new StackTracePagerAdapter(view.getContext());
    view.pager.setAdapter(view.adapter);
    // The listener is added after the adapter is set, so onPageSelected can always reach
    // view.adapter.
    view.pager.addOnPageChangeListener(this);
    view.refreshLayout.setOnRefreshListener(() -> load(true));
    view.showLoading();
    load(false);
  }

  private void load(boolean refresh) {
    // Cancels any load still running, so an older result can't arrive after a newer one and
    // overwrite it.
    pending.unsubscribe();
    // The read runs on an io thread and the result is delivered on the main thread. The cluster
    // may be null, which show treats as no traces.
    pending = Single.fromCallable(() -> CrashesTabPresenter.Crashes.read(resolver, clustersSyncer,
        statsSyncer, app, refresh).cluster(crash.clusterId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::show, error -> {
          // A failed read stops the refresh spinner and shows the empty state rather than keeping
          // old pages.
          view.refreshLayout.setRefreshing(false);
          view.showEmptyState();
        });
  }

  private void show(ErrorClustersResponse.Cluster cluster) {
    view.refreshLayout.setRefreshing(false);
    // This copies the samples, so sorting never reorders cluster.samples itself.
    List<ErrorClustersResponse.Sample> traces = cluster == null
        ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cluster.samples));
    // Sorts newest first. Version codes 5, 7 and 6 become 7, 6 and 5.
    traces.sort((a, b) -> Long.compare(b.versionCode, a.versionCode));
    view.adapter.setTraces(traces);
    // The adapter is updated even when the list is empty, so its count drops to zero before the
    // empty state shows.
    if (traces.isEmpty()) {
      view.showEmptyState();
      return;
    }
    view.showStackTraces();
    // Called directly so the toolbar, summary and buttons match the current page after new data
    // arrives.
    onPageSelected(view.pager.getCurrentItem());
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /** Shows the page's version and reports, and points the buttons at the pages beside it. */
  @Override
  public void onPageSelected(int position) {
    ErrorClustersResponse.Sample trace = view.adapter.getTrace(position);
    view.setToolbarTitle(view.getResources().getString(R.string.stacktraces_title,
        trace.versionCode));
    view.setSummary(new Summary(trace));
    // Neighbours aren't range-checked. On the first page, previous gets -1, and on the last page,
    // next gets the trace count.
    view.previousButton.setOnClickListener(view.pageClickListener(position - 1));
    view.nextButton.setOnClickListener(view.pageClickListener(position + 1));
    view.onDataChanged();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
