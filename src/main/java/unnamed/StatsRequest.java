package unnamed;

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
