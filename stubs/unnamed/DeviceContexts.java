// Stands in for androidx's ContextCompat (a bundled copy): the device-protected storage context.
package unnamed;

import android.content.Context;

public final class DeviceContexts {
  public static final int FLAG = 0;

  private DeviceContexts() {}

  public static Context deviceProtectedContext(Context context) {
    return context.createDeviceProtectedStorageContext();
  }
}
