package unnamed;

import android.content.ContentResolver;
import android.widget.SimpleAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.ratingsscreen.RatingsCountTabAndroidView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

import unnamed.RatingsAverageTabPresenter.Detach;
import unnamed.RatingsAverageTabPresenter.Selection;

/**
 * Shows how many ratings an app got over the chosen period: the count, a bar of each star, and
 * the count of each app version, Android version or country, or with the switch on their part
 * of the period's ratings.
 */
public final class RatingsCountTabPresenter {
  private final RatingsCountTabAndroidView view;
  private final AppRequest app;
  private final TiaraService service;
  private final ContentResolver resolver;
  private final SimpleAdapter listAdapter;
  private Subscription pending = Subscriptions.unsubscribed();
  private RatingsAverageTabPresenter.Figures figures;

  public RatingsCountTabPresenter(RatingsCountTabAndroidView view, AppRequest app,
      TiaraService service, ContentResolver resolver) {
    this.view = view;
    this.app = app;
    this.service = service;
    this.resolver = resolver;
    this.listAdapter = new SimpleAdapter(view.getContext(), view.rows, R.layout.ratings_row,
        RatingsAverageTabPresenter.ROW_KEYS, RatingsAverageTabPresenter.ROW_VIEWS);
  }

  /** Sets up the tab's spinners, switch, list and refresh, and loads the figures. */
  public void start() {
    view.applyListPadding();
    view.listView.setAdapter(listAdapter);
    view.timePeriodSpinner.resetAdapter(0);
    view.filterSpinner.setAdapter(
        RatingsAverageTabPresenter.filterAdapter(view.getContext(), ChartConfig.DEFAULT_FILTERS));
    view.adapter = view.new CountAdapter();
    view.refreshAdapterSelection();
    view.timePeriodSpinner.setOnItemSelectedListener(new Selection(() -> {
      view.refreshAdapterSelection();
      load();
    }));
    view.ratingSpinner.setOnItemSelectedListener(new Selection(this::load));
    view.filterSpinner.setOnItemSelectedListener(
        new Selection(this::showRows));
    view.toggleSwitch.setOnCheckedChangeListener((button, checked) -> showRows());
    view.progressView.setOnRefreshListener(this::load);
    view.addOnAttachStateChangeListener(new Detach(view::cancelPending));
    load();
  }

  /** Loads the figures of the selected period and granularity again. */
  public void load() {
    view.cancelPending();
    view.setLoading(true);
    pending = RatingsAverageTabPresenter.Figures.load(service, resolver, app,
        view.getSelectedSegment().getRange(), view.getSelectedRatingItem())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::show, error -> {
          view.setLoading(false);
          view.showPage(2);
        });
  }

  public void cancel() {
    pending.unsubscribe();
  }

  private void show(RatingsAverageTabPresenter.Figures loaded) {
    figures = loaded;
    view.setLoading(false);
    long count = loaded.count();
    view.setChartVisible(count > 0);
    if (count == 0) {
      view.showEmptyState();
      return;
    }
    view.showContentState();
    view.setRatingCount(count);
    view.showRatingCount(loaded.share());
    view.chartView.setPlaceholderMode(false);
    view.chartView.setRatingsData(new ArrayList<>(loaded.stars));
    showRows();
  }

  /** Lists the count of each key of the selected dimension, or its part of all the ratings. */
  private void showRows() {
    if (figures == null) {
      return;
    }
    long count = figures.count();
    Map<String, String> rows = new LinkedHashMap<>();
    for (Map.Entry<String, long[]> key : figures.breakdown(view.getSelectedFilter()).entrySet()) {
      long keyCount = key.getValue()[0];
      rows.put(key.getKey(), view.isSwitchChecked()
          ? FormatUtils.formatPercentage(keyCount / (double) count, 1)
          : FormatUtils.formatNumber(keyCount));
    }
    RatingsAverageTabPresenter.fillRows(view.rows, view.applyFilters(rows));
    listAdapter.notifyDataSetChanged();
  }
}
