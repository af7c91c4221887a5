// Stands in for Play services' file delete call body (a bundled copy); no job calls here.
package unnamed;

import com.google.android.gms.mobstore.DeleteFileRequest;

public final class RequestCall {
  public RequestCall(DeleteFileRequest request, int kind) {}
}
