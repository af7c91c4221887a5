// Stands in for Play services' profile-sync call body (a bundled copy); no job calls here.
package unnamed;

import com.google.android.gms.mdisync.internal.SyncRequest;

public final class Request {
  public Request(SyncRequest request, Object caller, int kind) {}
}
