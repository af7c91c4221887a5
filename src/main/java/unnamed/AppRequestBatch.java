package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A request for several apps of a developer account; it iterates over one request per app. */
public final class AppRequestBatch extends PinnedAppRequest implements Iterable<AppRequest>, AppIdsSource {
  public final long[] appIds;

  public AppRequestBatch(PinnedAppRequest request, long[] appIds) {
    super(request.account, request.accountId);
    this.appIds = appIds;
  }

  @Override
  public long[] getIds() {
    return appIds;
  }

  @Override
  public Iterator<AppRequest> iterator() {
    List<AppRequest> requests = new ArrayList<>(appIds.length);
    for (long appId : appIds) {
      requests.add(new AppRequest(this, appId));
    }
    return requests.iterator();
  }
}
