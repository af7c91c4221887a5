// Stands in for androidx's ContextCompat (a bundled copy): the device-protected storage context.
package unnamed;

import android.content.Context;

public final class DeviceContexts {
  private DeviceContexts() {}

  public static Context deviceProtectedContext(Context context) {
    return context.createDeviceProtectedStorageContext();
  }
}
