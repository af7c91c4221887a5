package unnamed;

/** A request for one page of an app's crash (errorType 0) or ANR (1) clusters. */
public final class ErrorClustersRequest extends AppRequest {
  public final int errorType;
  public final boolean isFatal;
  /** Text the exception class or location must contain; empty for all. */
  public final String filter;
  public final int page;
  /** 0 lists the most reports first, 1 the latest first. */
  public final int sortOrder;

  public ErrorClustersRequest(AppRequest request, int errorType, boolean isFatal, String filter, int page, int sortOrder) {
    super(request, request.appId);
    this.errorType = errorType;
    this.isFatal = isFatal;
    this.filter = filter;
    this.page = page;
    this.sortOrder = sortOrder;
  }
}
