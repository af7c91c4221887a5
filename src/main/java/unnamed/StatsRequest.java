package unnamed;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

/** A request for one statistics metric of one app over a date range. */
public final class StatsRequest extends AppRequest {
  /** The names the server knows the metrics by; a metric is an index into this. */
  public static final String[] METRICS = {"installs", "uninstalls", "crashes", "revenue",
      "ratings1", "ratings2", "ratings3", "ratings4", "ratings5"};
  /** The metric of a request for all metrics at once. */
  public static final int ALL_METRICS = METRICS.length;

  public final int metric;
  /** The starts of the first and the last day asked for, as milliseconds. */
  public final long[] dateRange;
  public final Options options;
  /** What the data is as of: the range's end. */
  public final Source source;

  public StatsRequest(AppRequest request, int metric, long[] dateRange, int granularity) {
    super(request, request.appId);
    this.metric = metric;
    this.dateRange = dateRange;
    this.options = new Options(granularity, metric == ALL_METRICS ? METRICS : new String[] {METRICS[metric]});
    this.source = new Source(dateRange[1]);
  }

  /**
   * Requests over the days up to today that the "playconsole.stats_days_to_sync" flag gives
   * (default 30): a series of daily points per metric, or one request for all metrics' totals.
   */
  static Observable<StatsRequest> lastDays(AppRequest request, Flags flags, boolean series) {
    int days = FlagReader.getInt(flags.contentResolver, "playconsole.stats_days_to_sync", 30);
    DateTime now = new DateTime();
    long[] dateRange = {LegacyDownloader.addDaysToDateRoundToMidnight(now, 1 - days).millis,
        LegacyDownloader.addDaysToDateRoundToMidnight(now, 0).millis};
    if (!series) {
      return Observable.just(new StatsRequest(request, ALL_METRICS, dateRange, days));
    }
    List<StatsRequest> requests = new ArrayList<>();
    for (int metric = 0; metric < METRICS.length; metric++) {
      requests.add(new StatsRequest(request, metric, dateRange, 1));
    }
    return Observable.from(requests);
  }

  /** The server-side filters for these options: one series comes back for each. */
  public static String[] toFilters(Options options) {
    return options.metrics.clone();
  }

  /** How the series are cut: days per point, and the metrics asked for. */
  public static final class Options {
    public final int granularity;
    public final String[] metrics;

    public Options(int granularity, String[] metrics) {
      this.granularity = granularity;
      this.metrics = metrics;
    }
  }

  /** The time a request's data stands for. */
  public static final class Source {
    public final long timestampMillis;

    public Source(long timestampMillis) {
      this.timestampMillis = timestampMillis;
    }
  }
}
