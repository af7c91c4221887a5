/*
 * Wraps a binder in a BaseBinderProxy, tagged with the interface descriptor string passed to the
 * superclass constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthManagerServiceProxy extends BaseBinderProxy implements IInterface {

  public AuthManagerServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.auth.IAuthManagerService");
  }
}
