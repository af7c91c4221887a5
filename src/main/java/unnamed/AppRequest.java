package unnamed;

/** A request for one app of a developer account. */
public class AppRequest extends PinnedAppRequest {
  public final long appId;

  public AppRequest(PinnedAppRequest request, long appId) {
    super(request.account, request.accountId);
    this.appId = appId;
  }
}
