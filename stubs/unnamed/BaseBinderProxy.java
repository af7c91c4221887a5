// Stands in for Play services' base binder proxy (a bundled copy): a remote service's binder, named
// by its interface token.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BaseBinderProxy implements IInterface {
  private final IBinder remote;

  public BaseBinderProxy(IBinder remote, String descriptor) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
