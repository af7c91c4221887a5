package unnamed;

/** A request for the daily or hourly report counts of one page of an app's error clusters. */
public final class ErrorClusterStatsRequest extends AppRequest {
  /** Text the exception class or location must contain; empty for all. */
  public final String filter;
  public final int page;
  /** The time the counts are asked as of. */
  public final long timeMillis;
  /** How the counts are cut: the API's granularity, a {@link RevenueItem}'s ordinal. */
  public final int granularity;

  public ErrorClusterStatsRequest(AppRequest request, String filter, int page, long timeMillis,
      int granularity) {
    super(request, request.appId);
    this.filter = filter;
    this.page = page;
    this.timeMillis = timeMillis;
    this.granularity = granularity;
  }
}
