package unnamed;

import com.google.android.apps.playconsole.base.Flags;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** A request for one statistics metric of one app over a date range. */
public final class StatsRequest extends AppRequest {
  /** The names the server knows the metrics by; a metric is an index into this. */
  public static final String[] METRICS = {"installs", "uninstalls", "crashes", "revenue"};

  public final int metric;
  /** The first and the last day asked for, as milliseconds. */
  public final long[] dateRange;
  public final Options options;
  /** What the data is as of: the range's end. */
  public final Source source;

  public StatsRequest(AppRequest request, int metric, long[] dateRange, int granularity) {
    super(request, request.appId);
    this.metric = metric;
    this.dateRange = dateRange;
    this.options = new Options(granularity, new String[] {METRICS[metric]});
    this.source = new Source(dateRange[1]);
  }

  /**
   * A request per metric over the days up to now that the "playconsole.stats_days_to_sync" flag
   * gives (default 30), with points of the given days, or 0 for one point over them all.
   */
  static Observable<StatsRequest> lastDays(AppRequest request, Flags flags, int granularity) {
    int days = FlagReader.getInt(flags.contentResolver, "playconsole.stats_days_to_sync", 30);
    long now = System.currentTimeMillis();
    long[] dateRange = {now - (days - 1) * 86_400_000L, now};
    List<StatsRequest> requests = new ArrayList<>();
    for (int metric = 0; metric < METRICS.length; metric++) {
      requests.add(new StatsRequest(request, metric, dateRange, granularity > 0 ? granularity : days));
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
