// Stands in for the push library's event logger (a bundled copy): each event goes to the device
// log.
package unnamed;

import android.util.Log;

public class EventLogger {
  public void log(PushLogEvent event) {
    Log.i("GnpSdk", event.toString());
  }
}
