package unnamed;

/**
 * A request for reviews of one app. Fetch type 0 lists reviews (reviewCount more after the stored
 * page token, or a fresh first page when 0); type 1 fetches the reviews matching reviewFilter.
 */
public final class ReviewsRequest extends AppRequest {
  public int fetchType;
  public String reviewFilter;
  public int reviewCount;
  /** The page shown; only page 0 is served from the cache. */
  public int pageToken;
  /** 1 addresses the single review reviewId, anything else all reviews of the app. */
  public int requestMode;
  public String reviewId;

  public ReviewsRequest(AppRequest request, int pageToken) {
    super(request, request.appId);
    this.pageToken = pageToken;
  }
}
